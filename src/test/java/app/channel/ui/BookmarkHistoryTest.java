/*
 * Drives BookmarkAndHistoryAct under Robolectric. open starts it on the bookmark or history side
 * and idles the main looper; confirm fills and submits the latest URL dialog; menu runs a
 * bookmark's long-press menu; sites reads the bookmark list as name-url strings. The first test
 * adds, refuses, edits, opens and deletes bookmarks. The second seeds seven history entries and
 * checks the five shown, then opening, saving and deleting a row.
 */
package app.channel.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.database.DbManager;
import selbetec.xvideo.downloader.R;
import selbetec.xvideo.downloader.act.BookmarkAndHistoryAct;
import selbetec.xvideo.downloader.act.SearchAct;
import selbetec.xvideo.downloader.hd_video.downloader.entities.SearchHistoryEntry;
import selbetec.xvideo.downloader.hd_video.downloader.entities.VideoSiteEntry;

@RunWith(RobolectricTestRunner.class)
public class BookmarkHistoryTest {
    BookmarkAndHistoryAct act;

    @Before
    public void setUp() {
        DbManager.instance = null; // a fresh database per test
    }

    void open(boolean bookmarks) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BookmarkAndHistoryAct.class).putExtra("isbookmark", bookmarks);
        act = Robolectric.buildActivity(BookmarkAndHistoryAct.class, intent).setup().get();
        // Idling runs anything the activity posted during setup, so the fragments and lists are
        // filled before the checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Fills the url dialog last shown, confirms it and hands it back. */
    Dialog confirm(String name, String url) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_name)).setText(name);
        ((EditText) dialog.findViewById(R.id.edit_url)).setText(url);
        dialog.findViewById(R.id.btn_confirm).performClick();
        // Idled after the click so posted list updates and toasts land before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    /** Long-presses the bookmark at position and picks menu item (0 delete, 1 edit). */
    void menu(BookmarkFragment f, int position, int item) {
        // Calls the fragment's long-click listener directly with a null view, so only the adapter
        // and position matter.
        f.new BookmarkMenu().onSimpleItemLongClick(f.bookmarkAdapter, null, position);
        shadowOf(Looper.getMainLooper()).idle();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        // Taps the menu row's view holder at the given position, as a user would.
        dialog.getRecyclerView().findViewHolderForAdapterPosition(item).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    List<String> sites(BookmarkFragment f) {
        List<String> out = new ArrayList<>();
        for (VideoSiteEntry e : f.bookmarkAdapter.getData()) out.add(e.name + " " + e.url);
        return out;
    }

    @Test
    public void bookmarksAddEditDeleteOpenAndRefuseDuplicates() {
        open(true);
        // The bookmark fragment sits at index 0 and history at 1 whichever side is opened, as the
        // second test also relies on.
        BookmarkFragment f = (BookmarkFragment) act.fragments[0];
        String exists = act.getString(R.string.url_exist);
        f.rootView.findViewById(R.id.img_add).performClick();
        // A dialog that closes after confirm means the bookmark was accepted.
        assertFalse(confirm("A", "http://a.test").isShowing());
        f.rootView.findViewById(R.id.img_add).performClick();
        Dialog dup = confirm("Other", "http://a.test");
        assertTrue(dup.isShowing()); // the same url is refused and the dialog stays
        assertEquals(exists, ShadowToast.getTextOfLatestToast());
        dup.dismiss();
        f.rootView.findViewById(R.id.img_add).performClick();
        confirm("B", "http://b.test");
        // The list keeps insertion order: A, then B.
        assertEquals(Arrays.asList("A http://a.test", "B http://b.test"), sites(f));
        assertEquals("A", ((TextView) f.recyclerView.getChildAt(0).findViewById(R.id.text)).getText().toString());

        // edit: refused when both url and name are taken, taken when only the url is
        menu(f, 0, 1);
        Dialog edit = confirm("B", "http://b.test");
        assertTrue(edit.isShowing());
        assertEquals(exists, ShadowToast.getTextOfLatestToast());
        edit.dismiss();
        menu(f, 0, 1);
        // Renaming A to A2 with its own url is accepted, so an entry's own url does not block its
        // edit.
        assertFalse(confirm("A2", "http://a.test").isShowing());
        assertEquals(Arrays.asList("A2 http://a.test", "B http://b.test"), sites(f));

        // a tap opens the site in the browser
        View cell = f.recyclerView.getChildAt(1);
        float x = cell.getLeft() + 5, y = cell.getTop() + 5;
        long t = SystemClock.uptimeMillis();
        f.recyclerView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Down and up only 20 ms apart make a tap rather than a long press.
        f.recyclerView.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x, y, 0));
        Intent started = shadowOf(act).getNextStartedActivity();
        assertEquals(SearchAct.class.getName(), started.getComponent().getClassName());
        assertEquals("http://b.test", started.getStringExtra("URL"));

        // Menu item 0 on row 0 deletes A2, leaving only B.
        menu(f, 0, 0);
        assertEquals(Arrays.asList("B http://b.test"), sites(f));
    }

    @Test
    public void historyShowsFiveNewestAndRowsOpenSaveDelete() {
        DbManager db = DbManager.getInstance(RuntimeEnvironment.getApplication());
        // Seven entries, h1 to h7, are stored in that order, so h7 is the newest.
        for (int i = 1; i <= 7; i++) db.updateSearchHistory(new SearchHistoryEntry("http://h" + i + ".test"));
        open(false);
        HistoryFragment h = (HistoryFragment) act.fragments[1];
        List<String> shown = new ArrayList<>();
        for (SearchHistoryEntry e : h.historyAdapter.getData()) shown.add(e.str);
        // Only the five newest are shown, newest first: h7 down to h3.
        assertEquals(Arrays.asList("http://h7.test", "http://h6.test", "http://h5.test", "http://h4.test", "http://h3.test"), shown);

        View row = h.recyclerView.getChildAt(0);
        row.performClick();
        assertEquals("http://h7.test", shadowOf(act).getNextStartedActivity().getStringExtra("URL"));

        // save as bookmark; a second save of the same row is refused
        BookmarkFragment f = (BookmarkFragment) act.fragments[0];
        row.findViewById(R.id.img_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(act.getString(R.string.add_success), ShadowToast.getTextOfLatestToast());
        // A saved history row uses its url as both name and url.
        assertEquals(Arrays.asList("http://h7.test http://h7.test"), sites(f));
        row.findViewById(R.id.img_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(act.getString(R.string.url_exist), ShadowToast.getTextOfLatestToast());
        // The refused second save leaves one bookmark.
        assertEquals(1, sites(f).size());

        // delete only after confirming
        row.findViewById(R.id.img_delete).performClick();
        // The confirmation is read back as an AlertDialog so its positive button can be pressed.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // With h7 gone the list still shows five: h6 moves to the top, and h2, sixth-newest
        // before, fills the end.
        assertEquals("http://h6.test", h.historyAdapter.getData().get(0).str);
        assertEquals("http://h2.test", h.historyAdapter.getData().get(4).str);
    }
}
