package app.channel.ui;

import androidx.viewpager.widget.ViewPager;

/**
 * Declares no members of its own, so one shared instance serves every caller.
 */
public class NoOpPageListener implements ViewPager.j_2 {
    public static final NoOpPageListener INSTANCE = new NoOpPageListener();
}
