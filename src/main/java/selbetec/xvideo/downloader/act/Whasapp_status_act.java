/*
 * Builds two tabs over one status folder: a TabPagerAdapter gets two WaStatusFragment pages for
 * that folder, told apart by their second argument, and the TabLayout takes its tabs and titles
 * from the pager.
 */
package selbetec.xvideo.downloader.act;

import android.os.Bundle;
import android.os.Environment;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import app.channel.ui.WaStatusFragment;
import app.videolist.TabPagerAdapter;
import selbetec.xvideo.downloader.R;

/**
 * WhatsApp statuses: the images and the videos of the statuses folder, one tab each.
 */
public class Whasapp_status_act extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_whatsapp_status);
        // The path is fixed under the external storage root.
        String folder = Environment.getExternalStorageDirectory() + "/WhatsApp/Media/.Statuses";
        TabPagerAdapter adapter = new TabPagerAdapter(this, getSupportFragmentManager());
        adapter.addFragment(WaStatusFragment.newInstance(folder, 0), "Images");
        adapter.addFragment(WaStatusFragment.newInstance(folder, 1), "Videos");
        ViewPager viewPager = findViewById(R.id.viewPager);
        // The adapter already holds both pages when it is set; setupWithViewPager then makes the
        // tabs from its page titles.
        viewPager.setAdapter(adapter);
        ((TabLayout) findViewById(R.id.tabLayout)).setupWithViewPager(viewPager);
    }
}
