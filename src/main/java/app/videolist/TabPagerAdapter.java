/*
 * Feeds a ViewPager from two parallel lists: addFragment appends a fragment and its title
 * together, so getItem and getPageTitle read the same index and getCount is the fragment count.
 * All pages should be added before the adapter is handed to a pager.
 */
package app.videolist;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Pages of fragments with their tab titles, in the order they are added.
 */
public class TabPagerAdapter extends FragmentPagerAdapter {
    public Context context;
    public ArrayList<Fragment> fragments = new ArrayList<>();
    public ArrayList<String> titles = new ArrayList<>();

    public TabPagerAdapter(Context context, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.context = context;
    }

    public void addFragment(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A position past the last added page throws IndexOutOfBoundsException.
        return titles.get(position);
    }
}
