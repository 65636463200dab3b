/*
 * Animator update listener that copies each frame's Integer "angle" value into the indicator's
 * field f and redraws. The animator must carry an Integer property named "angle", or the cast
 * throws.
 */
package app.progress;

import android.animation.ValueAnimator;

import antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator;

public class AngleAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final CircularProgressIndicator indicator;

    public AngleAnimatorListener(CircularProgressIndicator indicator) {
        this.indicator = indicator;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        this.indicator.f = ((Integer) animation.getAnimatedValue("angle")).intValue();
        this.indicator.invalidate();
    }
}
