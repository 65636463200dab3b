/*
 * Flies an image view into the activity's targetView and then pulses the target. run() moves the
 * image to x 650 and to the target's top over 800 ms on an accelerate-decelerate curve. The end
 * listener then removes the image from rootLayout and schedules the pulse.
 */
package app.media.ui;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.os.Handler;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;

import selbetec.xvideo.downloader.act.SearchAct;

public class AnimateViewRunnable implements Runnable {
    public final SearchAct activity;
    public final ImageView image;

    public AnimateViewRunnable(SearchAct activity, ImageView image) {
        this.activity = activity;
        this.image = image;
    }

    @Override
    public void run() {
        image.animate().x(650).y(activity.targetView.getTop())
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .setDuration(800).setListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                activity.rootLayout.removeView(image);

                // Handler() binds to the looper of the thread ending the animation, the UI thread,
                // so the pulse runs there 300 ms later; scaleX and scaleY both go 1, 2, 2, 1 over
                // 500 ms, so the target doubles, holds, then returns to normal.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ObjectAnimator.ofFloat(activity.targetView, "scaleX", 1f, 2f, 2f, 1f).setDuration(500).start();
                        ObjectAnimator.ofFloat(activity.targetView, "scaleY", 1f, 2f, 2f, 1f).setDuration(500).start();
                    }
                }, 300);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
    }
}
