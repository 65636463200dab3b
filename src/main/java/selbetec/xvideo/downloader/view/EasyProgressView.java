/*
 * Stacks three full-size, centred text views (loading, empty and error) inside one FrameLayout,
 * each hidden at first. addState builds each child, and stopLoading clears the animation, then
 * hides the loading text and the whole view.
 */
package selbetec.xvideo.downloader.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.TextView;

import selbetec.xvideo.downloader.R;

/**
 * A page's loading, empty and error states in one view; the loading text pulses with
 * loadingAnimation.
 */
public class EasyProgressView extends FrameLayout {
    public TextView loadingView, emptyView, errorView;
    public Animation loadingAnimation;

    public EasyProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadingView = addState(R.string.loading);
        emptyView = addState(R.string.no_downloads);
        errorView = addState(R.string.load_failed);
        // Fades from full to 20% opacity over 600 ms and back, so one pulse takes 1.2 s, repeating
        // until cleared.
        loadingAnimation = new AlphaAnimation(1f, 0.2f);
        loadingAnimation.setDuration(600);
        loadingAnimation.setRepeatMode(Animation.REVERSE);
        loadingAnimation.setRepeatCount(Animation.INFINITE);
    }

    /**
     * Later children draw above earlier ones, so if more than one state is visible the error text
     * is on top.
     */
    public TextView addState(int text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setVisibility(View.GONE);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return view;
    }

    public void stopLoading() {
        loadingView.clearAnimation();
        loadingView.setVisibility(View.GONE);
        setVisibility(View.GONE);
    }
}
