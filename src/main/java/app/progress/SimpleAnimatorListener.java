/*
 * Empty implementations of all four callbacks, so an anonymous subclass can override only
 * onAnimationEnd, for example, without writing the other three.
 */
package app.progress;

import android.animation.Animator;

/**
 * An Animator.AnimatorListener that does nothing, so subclasses override only the calls they need.
 */
public class SimpleAnimatorListener implements Animator.AnimatorListener {

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
