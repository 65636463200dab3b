/*
 * A ViewPager that adds no behaviour; its context-and-attributes constructor lets layouts inflate
 * it from XML.
 */
package selbetec.xvideo.downloader.recycler;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The pager of the home tab's channel pages.
 */
public class CustomViewPager extends ViewPager {
    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
