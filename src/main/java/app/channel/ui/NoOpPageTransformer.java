/*
 * Lets a ViewPager take a transformer while its pages move with no change; the instance holds no
 * state.
 */
package app.channel.ui;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Transforms no page, so one shared instance serves every caller.
 */
public class NoOpPageTransformer implements ViewPager.PageTransformer {
    public static final NoOpPageTransformer INSTANCE = new NoOpPageTransformer();

    @Override
    public void transformPage(View page, float position) {
    }
}
