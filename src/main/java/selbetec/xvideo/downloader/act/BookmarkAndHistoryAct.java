/*
 * Screen with two tabs, a BookmarkFragment page and a HistoryFragment page, under the base title
 * bar. initData sets the layout. initViews binds the title views, builds both fragments with their
 * titles, and attaches them to a ViewPager that the TabLayout mirrors. It then picks the starting
 * tab from the intent's isbookmark extra. The title bar's back button closes the screen.
 */
package selbetec.xvideo.downloader.act;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.channel.ui.BookmarkFragment;
import app.channel.ui.HistoryFragment;
import app.ui.base.TitleBarActivity;

import selbetec.xvideo.downloader.R;

import com.google.android.material.tabs.TabLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class BookmarkAndHistoryAct extends TitleBarActivity implements View.OnClickListener {

    public TabLayout tabLayout;
    public ViewPager viewPager;
    public Fragment[] fragments = new Fragment[2];
    public String[] pageTitles = new String[2];

    @Override
    public void initData() {
        setContentView(R.layout.act_bookmark_and_history);
    }

    @Override
    public void initViews() {
        bindTitleViews();
        titleBack.setOnClickListener(this);
        titleText.setText(getResources().getString(R.string.bookmark_history));
        titleAction.setVisibility(View.GONE);

        fragments = new Fragment[2];
        pageTitles = new String[2];
        // Titles and fragments share indexes: 0 is the bookmark page and 1 the history page, and
        // the extra check below relies on that order.
        pageTitles = new String[]{getResources().getString(R.string.videoSites),getResources().getString(R.string.history)};
        fragments[0] = new BookmarkFragment();
        fragments[1] = new HistoryFragment();

        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(),pageTitles,fragments));
        // A limit of 2 keeps the other page alive while one is shown, so neither page is rebuilt
        // on swiping.
        viewPager.setOffscreenPageLimit(2);

        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);

        Intent intent = getIntent();
        // A missing extra reads as false, so the history page at index 1 is the default.
        if(intent.getBooleanExtra("isbookmark",false)){
            viewPager.setCurrentItem(0);
        } else {
            viewPager.setCurrentItem(1);
        }
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()){
            case R.id.title_back:
                finish();
                break;
        }
    }

    /**
     * Two-page adapter where page i is fragments[i] titled titles[i]; it keeps the arrays passed
     * in rather than copies.
     */
    public class TabPagerAdapter extends FragmentPagerAdapter {

        public String[] titles;
        public Fragment[] fragments;

        public TabPagerAdapter(FragmentManager fm, String[] titles, Fragment[] fragments) {
            super(fm);
            this.titles = titles;
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            // Page count comes from titles; a fragments array shorter than this would throw in
            // getItem().
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The modulo keeps the index inside titles. Titles show in upper case, so a title of
            // History appears as HISTORY.
            return titles[position%titles.length].toUpperCase();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments[position];
        }
    }
}
