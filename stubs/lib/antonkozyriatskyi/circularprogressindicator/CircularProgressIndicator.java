// Stand-in for the circular progress view (antonkozyriatskyi.circularprogressindicator
// .CircularProgressIndicator), with the fields app/progress sets: a = progress paint,
// e_4 = start angle in degrees, f = progress sweep angle in degrees, r = running animator.
package antonkozyriatskyi.circularprogressindicator;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class CircularProgressIndicator extends View {
    public Paint a = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int e_4 = 270;
    public int f;
    public ValueAnimator r;

    public CircularProgressIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        a.setStyle(Paint.Style.STROKE);
        a.setStrokeWidth(8 * getResources().getDisplayMetrics().density);
    }

    /**
     * Only the progress arc is drawn here; the library's view also draws a background arc and
     * text.
     */
    @Override
    public void onDraw(Canvas canvas) {
        float inset = a.getStrokeWidth() / 2;
        canvas.drawArc(inset, inset, getWidth() - inset, getHeight() - inset, e_4, f, false, a);
    }
}
