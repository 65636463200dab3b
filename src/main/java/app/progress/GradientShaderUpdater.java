/*
 * It reads the view's width and height, which are 0 before layout, so it needs to run after layout
 * to get a useful gradient. The gradient runs from the paint's current color to the stored end
 * color and is rotated about the centre by the indicator's e_4 value. It then redraws.
 */
package app.progress;

import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;

import antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator;

/**
 * Rebuilds the progress paint's gradient shader around the centre of the indicator.
 */
public class GradientShaderUpdater implements Runnable {
    public final CircularProgressIndicator indicator;
    public final int gradientType;
    public final int endColor;

    public GradientShaderUpdater(CircularProgressIndicator indicator, int gradientType, int endColor) {
        this.indicator = indicator;
        this.gradientType = gradientType;
        this.endColor = endColor;
    }

    @Override
    public void run() {
        Shader shader = null;
        float cx = ((float) this.indicator.getWidth()) / 2.0f;
        float cy = ((float) this.indicator.getHeight()) / 2.0f;
        // The start color is the current color of the paint in field a, so that color has to be
        // set before this runs.
        int startColor = this.indicator.a.getColor();
        // 1 = linear, 2 = radial, 3 = sweep; any other value clears the shader
        switch (this.gradientType) {
            case 1:
                // Runs from the top-left to the bottom-right corner; a 200x100 view goes from
                // (0,0) to (200,100).
                shader = new LinearGradient(0.0f, 0.0f, (float) this.indicator.getWidth(), (float) this.indicator.getHeight(), startColor, this.endColor, Shader.TileMode.CLAMP);
                break;
            case 2:
                // The radius is half the width, so on a 200-wide view it is 100; past that radius,
                // MIRROR repeats the colors in reverse.
                shader = new RadialGradient(cx, cy, cx, startColor, this.endColor, Shader.TileMode.MIRROR);
                break;
            case 3:
                // A null positions array spreads the two colors evenly around the centre.
                shader = new SweepGradient(cx, cy, new int[]{startColor, this.endColor}, null);
                break;
        }
        if (shader != null) {
            Matrix gradientMatrix = new Matrix();
            // Rotation is applied only when a shader exists.
            gradientMatrix.postRotate(this.indicator.e_4, cx, cy);
            shader.setLocalMatrix(gradientMatrix);
        }
        // A null shader clears any earlier gradient, so the paint draws its plain color.
        this.indicator.a.setShader(shader);
        this.indicator.invalidate();
    }
}
