/*
 * Hosts the downloads tab and keeps DownloadService bound for as long as the fragment exists:
 * onCreate binds, onDestroy unbinds, and the connection stores the service in the static field the
 * child pages read. onCreateView builds a two-page pager whose tabs take their titles from the
 * adapter.
 */
package app.channel.ui;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import selbetec.xvideo.downloader.R;
import selbetec.xvideo.downloader.hd_video.downloader.core.DownloadService;

/**
 * The downloads tab: downloads in progress and downloaded videos as two pages. The pager adapter
 * tells each page through setUserVisibleHint when it is shown, which is when the page loads.
 */
public class DownloadServiceHolder extends Fragment {
    // Static: DownloadManageFragment reads the bound service from a new instance
    public static DownloadService mService;
    public ViewPager viewPager;
    public TabLayout tabLayout;

    public ServiceConnection connection = new ServiceConnection() {
        // Any other binder type leaves mService as it was.
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            if (binder instanceof DownloadService.DownloadBinder)
                mService = ((DownloadService.DownloadBinder) binder).getService();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            mService = null;
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context app = requireContext().getApplicationContext();
        // Binding through the application context ties the binding to the application rather than
        // the fragment's host, and BIND_AUTO_CREATE starts the service if it is not running;
        // mService stays null until the connection reports back.
        app.bindService(new Intent(app, DownloadService.class), connection, Context.BIND_AUTO_CREATE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.frag_download_holder, container, false);
        viewPager = root.findViewById(R.id.download_pager);
        tabLayout = root.findViewById(R.id.download_tabs);
        // The child fragment manager keeps the pages owned by this fragment; FragmentPagerAdapter
        // calls getItem only when it holds no fragment for a position yet.
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public Fragment getItem(int position) {
                return position == 0 ? new DownloadManageFragment() : new LocalVideoFragment();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(position == 0 ? R.string.status_downloading : R.string.downloaded);
            }
        });
        // Called after setAdapter so the tabs are built from the adapter's page count and titles.
        tabLayout.setupWithViewPager(viewPager);
        return root;
    }

    @Override
    public void onDestroy() {
        // Unbinds with the same application context and connection used in onCreate, before the
        // fragment is torn down.
        requireContext().getApplicationContext().unbindService(connection);
        super.onDestroy();
    }
}
