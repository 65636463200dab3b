/*
 * Robolectric tests for SearchAct: opening addresses and searches, spotting a playable file among
 * a page's requests and queueing it, and the history list shown when SearchAct opens without a
 * URL. setUp clears the DbManager and DownloadManager singletons and points the config URL at a
 * closed port. open builds SearchAct with an optional URL extra, and loaded reads the last URL its
 * WebView loaded.
 */
package selbetec.xvideo.downloader.act;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebViewClient;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.chad.library.adapter.base.BaseViewHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.database.DbManager;
import app.download.DownloadManager;
import app.media.AppConstants;
import selbetec.xvideo.downloader.R;
import selbetec.xvideo.downloader.hd_video.downloader.entities.DownloadEntry;
import selbetec.xvideo.downloader.hd_video.downloader.entities.SearchHistoryEntry;

@RunWith(RobolectricTestRunner.class)
public class SearchActTest {

    @Before
    public void setUp() {
        // No config server: Mainact's request fails at once on a closed local port.
        AppConstants.configUrl = "http://127.0.0.1:1/config";
        // Both singletons are cleared so each test starts with managers built for its own
        // application.
        DbManager.instance = null;
        DownloadManager.instance = null;
    }

    /**
     * With null no URL extra is set, which makes SearchAct show the history list instead of
     * loading a page.
     */
    SearchAct open(String text) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchAct.class);
        if (text != null) intent.putExtra("URL", text);
        return Robolectric.buildActivity(SearchAct.class, intent).setup().get();
    }

    static String loaded(SearchAct act) {
        return shadowOf(act.webView).getLastLoadedUrl();
    }

    @Test
    public void urlBoxOpensSearchOnTheNormalisedAddress() {
        Mainact main = Robolectric.buildActivity(Mainact.class).setup().get();
        shadowOf(main.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        main.urlEdit.setText("example .com/watch");
        main.urlEdit.onEditorAction(EditorInfo.IME_ACTION_GO);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals("http://example.com/watch", DbManager.getInstance(main).getSearchHistory().get(0).str);
        // Shared text opens the browser 200 ms later
        main.onNewIntent(new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "a.test"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(199));
        assertNull(shadowOf(main).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals("a.test", shadowOf(main).getNextStartedActivity().getStringExtra("URL"));
        SearchAct act = Robolectric.buildActivity(SearchAct.class, intent).setup().get();
        assertEquals("http://example.com/watch", loaded(act));
        // Words are searched; the bar loads its text the same way.
        act.searchInput.setText("funny cats");
        act.searchInput.onEditorAction(EditorInfo.IME_ACTION_GO);
        assertEquals("https://www.google.com/search?num=20&q=funny cats", loaded(act));
    }

    @Test
    public void pageVideoIsDetectedAndQueued() {
        Robolectric.buildActivity(Mainact.class).setup();
        // onPageStarted sets the page as the current source. The download button then reports that
        // no video was found.
        SearchAct act = open("http://127.0.0.1:1/page");
        WebViewClient client = shadowOf(act.webView).getWebViewClient();
        client.onPageStarted(act.webView, "http://127.0.0.1:1/page", null);
        act.downloadButton.performClick();
        assertEquals(act.getString(R.string.search_no_video), ShadowToast.getTextOfLatestToast());

        // A script request must not count as media. The .mp4 request selects the button and its
        // label and creates a request with the page as its source and one item.
        client.shouldInterceptRequest(act.webView, "http://127.0.0.1:1/app.js");
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(act.downloadButton.isSelected());
        assertNull(act.downloadRequest);
        client.shouldInterceptRequest(act.webView, "http://127.0.0.1:1/media/clip.mp4");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(act.downloadButton.isSelected());
        assertTrue(act.downloadText.isSelected());
        assertEquals("http://127.0.0.1:1/page", act.downloadRequest.source);
        assertEquals(1, act.downloadRequest.items.size());

        act.downloadButton.performClick();
        final List<String> flown = new ArrayList<>();
        // The listener is attached after the dialog opens and before the confirm click, so it
        // records only the views added and removed by the queueing step.
        act.rootLayout.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            public void onChildViewAdded(View parent, View child) { flown.add("added"); }
            public void onChildViewRemoved(View parent, View child) { flown.add("removed"); }
        });
        ShadowDialog.getLatestDialog().findViewById(R.id.download_confirm).performClick();
        // Two seconds of looper time let the queued work and the image's flight finish. The entry
        // is then found by the request's file name and must hold the clip URL and the video
        // category.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        DownloadEntry entry = DownloadManager.getInstance(act).findByName(act.downloadRequest.fileName);
        assertEquals("http://127.0.0.1:1/media/clip.mp4", entry.url);
        assertEquals(AppConstants.videoCategory, entry.category);
        // Message 2 added an image that flew to the downloads button and was removed.
        assertEquals(Arrays.asList("added", "removed"), flown);
    }

    @Test
    public void historyRowOpensAndRemoveDeletes() {
        DbManager db = DbManager.getInstance(RuntimeEnvironment.getApplication());
        db.updateSearchHistory(new SearchHistoryEntry("http://127.0.0.1:1/a"));
        db.updateSearchHistory(new SearchHistoryEntry("dogs"));
        // Two history entries exist and no URL is passed, so the suggestions list shows both. Row
        // 0 is the newest, "dogs", and clicking it loads baseUrl plus the text and hides the list.
        SearchAct act = open(null);
        assertEquals(View.VISIBLE, act.suggestionsView.getVisibility());
        assertEquals(2, act.historyAdapter.getItemCount());
        BaseViewHolder row = act.historyAdapter.createViewHolder(act.suggestionsView, 0);
        act.historyAdapter.bindViewHolder(row, 0); // newest first
        row.itemView.performClick();
        assertEquals(act.baseUrl + "dogs", loaded(act));
        assertEquals(View.GONE, act.suggestionsView.getVisibility());
        // The same holder is rebound to row 1, the older address. Its remove button deletes it
        // from the adapter and the database, leaving only "dogs".
        act.historyAdapter.bindViewHolder(row, 1);
        row.itemView.findViewById(R.id.history_remove).performClick();
        assertEquals(1, act.historyAdapter.getItemCount());
        assertEquals("dogs", db.getSearchHistory().get(0).str);
    }
}
