/*
 * Tests the status-media screen Whasapp_status_act, whose pager holds two WaStatusFragment pages.
 * The tests read images from page 0 and videos from page 1, both taken from a folder on external
 * storage. open() builds the activity and polls until both pages have set a RecyclerView adapter,
 * which marks their load as done. The main test checks the empty state, the filtering by file
 * type, saving a copy and opening a video. A separate test pins the steps of formatFileSize.
 */
package app.channel.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.media.model.MediaItem;
import app.videolist.MediaAdapter;
import selbetec.xvideo.downloader.R;
import selbetec.xvideo.downloader.act.Whasapp_status_act;

@RunWith(RobolectricTestRunner.class)
public class WaStatusTest {
    Whasapp_status_act act;

    /** Opens the screen and waits until both pages have run their load task. */
    WaStatusFragment[] open() throws Exception {
        // Called twice in one test. The first activity is finished before the second open, so each
        // call reads the folder as it stands at that moment.
        act = Robolectric.buildActivity(Whasapp_status_act.class).setup().get();
        ViewPager pager = act.findViewById(R.id.viewPager);
        WaStatusFragment[] pages = new WaStatusFragment[2];
        for (int i = 0; i < 2; i++) {
            pages[i] = (WaStatusFragment) ((app.videolist.TabPagerAdapter) pager.getAdapter()).getItem(i);
        }
        // Gives the loads up to 100 rounds of 50 ms. The looper is drained each round so results
        // posted from background work reach the pages.
        for (int n = 0; n < 100; n++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (pages[0].recyclerView != null && pages[0].recyclerView.getAdapter() != null
                    && pages[1].recyclerView != null && pages[1].recyclerView.getAdapter() != null) break;
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return pages;
    }

    List<String> names(WaStatusFragment page) {
        List<String> out = new ArrayList<>();
        for (MediaItem item : page.mediaItems) out.add(item.fileName);
        // Sorted so the assertions don't depend on the order of the directory listing.
        Collections.sort(out);
        return out;
    }

    @Test
    public void pagesListImagesAndVideosAndSaveCopies() throws Exception {
        // Before the folder exists, both pages must show the empty message rather than fail.
        WaStatusFragment[] pages = open(); // no statuses folder yet
        for (WaStatusFragment page : pages) {
            assertEquals(View.VISIBLE, page.emptyView.getVisibility());
            assertEquals("No media found", page.emptyView.getText().toString());
        }
        act.finish();

        File folder = new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses");
        // mkdirs also creates a directory named folder.jpg inside the folder. The expected image
        // list leaves it out, so directories are skipped even when their name looks like an image.
        new File(folder, "folder.jpg").mkdirs();
        // Each file holds its own name as content, which lets the saved copy be checked byte for
        // byte. The d.txt file matches neither page.
        for (String name : new String[]{"a.jpg", "b.png", "c.mp4", "d.txt"}) {
            Files.write(new File(folder, name).toPath(), name.getBytes());
        }
        pages = open();
        assertEquals(Arrays.asList("a.jpg", "b.png"), names(pages[0]));
        assertEquals(Arrays.asList("c.mp4"), names(pages[1]));
        assertEquals(View.GONE, pages[1].emptyView.getVisibility());

        MediaAdapter adapter = (MediaAdapter) pages[1].recyclerView.getAdapter();
        View row = pages[1].recyclerView.findViewHolderForAdapterPosition(0).itemView;
        row.findViewById(R.id.btn_save).performClick();
        // The copy goes to a folder named after the app name plus "wp" on external storage, and
        // the adapter records that path on the item.
        File copy = new File(Environment.getExternalStorageDirectory(), act.getString(R.string.app_name) + "wp/c.mp4");
        assertEquals(copy.getPath(), adapter.items.get(0).savePath);
        assertEquals("c.mp4", new String(Files.readAllBytes(copy.toPath())));

        // Tapping the row itself, not the save button, opens the video with a generic video MIME
        // type.
        row.performClick();
        Intent view = shadowOf(act).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("video/*", view.getType());
    }

    @Test
    public void formatFileSizeSteps() {
        // Worked examples: 1023 stays in bytes; 1536 is 1.5 KB but shows as "1 KB", so kilobytes
        // drop the fraction; a whole 2 MB shows no decimals while 1.5 MB shows two; 3 GB shows as
        // "3 GB".
        assertEquals("1023 B", WaStatusFragment.formatFileSize(1023));
        assertEquals("1 KB", WaStatusFragment.formatFileSize(1536));
        assertEquals("2 MB", WaStatusFragment.formatFileSize(2L << 20));
        assertEquals("1.50 MB", WaStatusFragment.formatFileSize(1536L << 10));
        assertEquals("3 GB", WaStatusFragment.formatFileSize(3L << 30));
    }
}
