/*
 * Tests the downloaded-videos page and the device video list on a freshly built activity with all
 * download singletons reset. save() writes a DownloadEntry row, and optionally its file, through
 * DbManager. showPage() attaches a LocalVideoFragment and idle() waits out its loading flag.
 * menu() and rename() then drive the row's action sheet and dialogs through the latest shown
 * dialog. The last test builds a VideoListAdapter by hand and reaches its popup menu through the
 * window manager's root views.
 */
package app.channel.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.database.DbManager;
import app.download.DownloadFileManager;
import app.download.DownloadManager;
import app.download.observer.DownloadNotifier;
import app.media.model.VideoItem;
import app.videolist.VideoListAdapter;
import selbetec.xvideo.downloader.R;
import selbetec.xvideo.downloader.hd_video.downloader.entities.DownloadEntry;

@RunWith(RobolectricTestRunner.class)
public class LocalVideoTest {
    AppCompatActivity activity;
    LocalVideoFragment page;

    @Before
    public void setUp() {
        // Clears the cached singletons so each test gets a database and managers bound to this
        // test's application and its empty storage. Without this, rows from an earlier test would
        // show up here.
        DbManager.instance = null;
        DownloadManager.instance = null;
        DownloadNotifier.instance = null;
        DownloadFileManager.instance = null;
        ActivityController<AppCompatActivity> c = Robolectric.buildActivity(AppCompatActivity.class);
        c.get().setTheme(R.style.AppTheme);
        activity = c.setup().get();
    }

    /**
     * Every saved entry reports 2048 bytes. When withFile is false, no file exists at the entry's
     * path, which is how the page's file-exists filter is tested.
     */
    File save(String name, DownloadEntry.Status status, boolean withFile) throws Exception {
        File file = DownloadFileManager.getInstance().getFile(name);
        DownloadEntry e = new DownloadEntry(name, "http://127.0.0.1/" + name, file.getPath(), name, false, false, "video");
        e.status = status;
        e.totalLength = 2048;
        if (withFile) Files.write(file.toPath(), new byte[2048]);
        // updateDownload is used to insert the row, so no download ever runs.
        DbManager.getInstance(activity).updateDownload(e);
        return file;
    }

    /**
     * Drains the main looper, then returns once the page has stopped loading, or right away when
     * no page exists. It gives up silently after 60 rounds of 50 ms.
     */
    void idle() throws Exception {
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // Checks after idling so that a load finishing on a background thread gets its result
            // posted to the main thread first.
            if (page == null || !page.isLoading) return;
            Thread.sleep(50);
        }
    }

    void showPage() throws Exception {
        page = new LocalVideoFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        page.setUserVisibleHint(true);
        idle();
    }

    String rowText(int id) throws Exception {
        idle();
        // Reads from the first row on screen. The tests that use this keep exactly one video in
        // the list.
        return ((TextView) page.recyclerView.getChildAt(0).findViewById(id)).getText().toString();
    }

    /** Opens the first row's action sheet and picks an item (0 rename, 1 delete, 2 share). */
    void menu(int item) throws Exception {
        page.recyclerView.getChildAt(0).findViewById(R.id.img_video_more).performClick();
        ((LinearLayout) ShadowDialog.getLatestDialog().findViewById(R.id.lLayout_content)).getChildAt(item).performClick();
        idle();
    }

    void rename(String name) throws Exception {
        menu(0);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // With null the dialog's EditText keeps the name it was pre-filled with.
        if (name != null) find(dialog.getWindow().getDecorView(), EditText.class).setText(name);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    static <T> T find(View v, Class<T> type) {
        // Depth-first search that returns the first view of the given type in pre-order, starting
        // with v itself, or null when none is found.
        if (type.isInstance(v)) return type.cast(v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T t = find(((ViewGroup) v).getChildAt(i), type);
            if (t != null) return t;
        }
        return null;
    }

    @Test
    public void downloadedPageShowsOnlyCompletedEntriesWhoseFileExists() throws Exception {
        save("done.mp4", DownloadEntry.Status.completed, true);
        save("gone.mp4", DownloadEntry.Status.completed, false);
        save("running.mp4", DownloadEntry.Status.downloading, true);
        showPage();
        assertEquals(1, page.videos.size());
        assertEquals("done.mp4", page.videos.get(0).name);
        assertEquals(View.VISIBLE, page.recyclerView.getVisibility());
        assertEquals("done.mp4", rowText(R.id.video_name));
        // 2048 bytes is shown as "2.0 kB".
        assertEquals("2.0 kB", rowText(R.id.video_size));
    }

    @Test
    public void pageShownBeforeItsViewIsBuiltLoadsOnceBuilt() throws Exception {
        save("done.mp4", DownloadEntry.Status.completed, true);
        page = new LocalVideoFragment();
        // The hint is set before the fragment has a view, so the load has to happen later, once
        // the view is created.
        page.setUserVisibleHint(true); // as the pager does for the page it opens on
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        idle();
        assertEquals(1, page.videos.size());
        assertEquals(View.VISIBLE, page.recyclerView.getVisibility());
    }

    @Test
    public void renameFromTheMenu() throws Exception {
        File old = save("clip.mp4", DownloadEntry.Status.completed, true);
        showPage();
        rename(null); // OK on the pre-filled name keeps the file as it is
        assertTrue(old.exists());
        assertEquals("clip.mp4", DbManager.getInstance(activity).getDownloads().get(0).name);
        rename("new clip");
        // The typed name gets the ".mp4" extension added, and the file stays in the same folder.
        File renamed = new File(old.getParent(), "new clip.mp4");
        assertTrue(renamed.exists());
        assertFalse(old.exists());
        assertEquals("new clip.mp4", rowText(R.id.video_name));
        // The rename reaches the stored row as well as the file and the list row.
        assertEquals("new clip.mp4", DbManager.getInstance(activity).getDownloads().get(0).name);

        rename("");
        // A blank name is refused with a toast, and the file keeps its current name.
        assertEquals("Name cannot be blank", ShadowToast.getTextOfLatestToast());
        assertTrue(renamed.exists());

        // Puts a file with the target name in place so the rename has to be refused as a clash.
        Files.write(new File(old.getParent(), "taken.mp4").toPath(), new byte[1]);
        rename("taken");
        assertEquals("File name already exists", ShadowToast.getTextOfLatestToast());
        assertTrue(renamed.exists());
        // A refused rename leaves the in-memory list unchanged too.
        assertEquals("new clip.mp4", page.videos.get(0).name);
    }

    @Test
    public void menuDeleteAsksThenRemovesRowAndFile() throws Exception {
        File file = save("clip.mp4", DownloadEntry.Status.completed, true);
        showPage();
        menu(1);
        MaterialDialog ask = (MaterialDialog) ShadowDialog.getLatestDialog();
        // Delete asks for confirmation first, and the file stays until the positive button is
        // pressed.
        assertTrue(ask.isShowing());
        assertTrue(file.exists());
        ask.getActionButton(DialogAction.POSITIVE).performClick();
        idle();
        assertFalse(file.exists());
        assertTrue(page.videos.isEmpty());
        // With the last row gone, the page switches to its empty layout.
        assertEquals(View.VISIBLE, page.emptyLayout.getVisibility());
    }

    @Test
    public void deviceListMenuShowsPropertiesAndDeletes() throws Exception {
        VideoItem video = new VideoItem();
        video.path = new File(activity.getFilesDir(), "trip.mp4").getPath();
        video.name = "trip.mp4";
        // The duration is in milliseconds: 125000 ms is 125 s, shown as "02:05".
        video.duration = "125000";
        ArrayList<VideoItem> videos = new ArrayList<>();
        videos.add(video);
        // The same list is passed for both list arguments.
        VideoListAdapter adapter = new VideoListAdapter(activity, videos, videos);
        FrameLayout parent = new FrameLayout(activity);
        activity.setContentView(parent);
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, 0);
        parent.addView(holder.itemView);
        adapter.onBindViewHolder(holder, 0);
        shadowOf(Looper.getMainLooper()).idle();
        ((VideoListAdapter.VideoViewHolder) holder).optionButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Item position 3 of the popup opens the properties dialog.
        popupMenu().performItemClick(null, 3, 3); // properties
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("02:05", ((TextView) dialog.findViewById(R.id.time)).getText().toString());
        assertEquals("trip.mp4", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        assertEquals(video.path, ((TextView) dialog.findViewById(R.id.path)).getText().toString());
        dialog.dismiss();

        // delete: the list hears of a removal only once the file and its row are gone
        ArrayList<Integer> countsAtRemoval = new ArrayList<>();
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            public void onItemRangeRemoved(int start, int count) { countsAtRemoval.add(adapter.getItemCount()); }
        });
        // First pass runs with no file on disk, so the deletion must leave the row in place and
        // send no removal. The second pass creates the file, so the row goes.
        for (boolean fileThere : new boolean[]{false, true}) {
            if (fileThere) Files.write(new File(video.path).toPath(), new byte[1]);
            ((VideoListAdapter.VideoViewHolder) holder).optionButton.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            popupMenu().performItemClick(null, 2, 2);
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // Worked example: after pass one the count is still 1, after pass two it is 0.
            assertEquals(fileThere ? 0 : 1, adapter.getItemCount());
        }
        assertFalse(new File(video.path).exists());
        // A single removal, seen when the count was already 0, shows that the adapter notified
        // only once and only after dropping the item.
        assertEquals(Arrays.asList(0), countsAtRemoval);
    }

    /**
     * Walks every window root, such as the activity and any popups, and keeps searching while no
     * ListView, or only a hidden one, has been found. The first shown ListView wins. If none is
     * shown, the result comes from the last root searched and may be null.
     */
    static ListView popupMenu() {
        ListView menu = null;
        for (String name : WindowManagerGlobal.getInstance().getViewRootNames())
            if (menu == null || !menu.isShown()) menu = find(WindowManagerGlobal.getInstance().getRootView(name), ListView.class);
        return menu;
    }
}
