/*
 * On cancel, sets the indicator's field f to the target progress cast to int, so 42.9 becomes 42,
 * redraws, and sets its field r to null.
 */
package app.progress;

import android.animation.Animator;

import antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator;

public class AnimationCancelListener extends SimpleAnimatorListener {
    public final CircularProgressIndicator indicator;
    public final double progress;

    public AnimationCancelListener(CircularProgressIndicator indicator, double progress) {
        this.indicator = indicator;
        this.progress = progress;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        this.indicator.f = (int) this.progress;
        this.indicator.invalidate();
        this.indicator.r = null;
    }
}
