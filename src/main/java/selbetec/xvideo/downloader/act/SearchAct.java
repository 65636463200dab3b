/*
 * Runs an in-app browser with a history-backed address bar. Submitted text becomes an address
 * through toAddress and is loaded by search. Each page start clears the found videos, and the
 * WebViewClient hands every resource URL that isVideoUrl accepts to addVideo on the UI thread. The
 * download button opens DownloadDialog for the collected downloadRequest, with a confirm listener
 * built on this activity, and the handler's message 2 animates an icon over the page. The
 * downloads button hands over to Mainact through openDownloadsTab. historyList, downloadRequest
 * and pageSource are shared by these listeners, and this file changes them on the UI thread.
 */
package selbetec.xvideo.downloader.act;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import app.database.DbManager;
import app.dialog.DownloadDialog;
import app.download.model.DownloadItem;
import app.download.model.DownloadRequest;
import app.media.AppConstants;
import app.media.ui.AnimateViewRunnable;
import app.media.ui.DownloadConfirmListener;
import app.media.ui.SearchHistoryItemListener;
import app.media.ui.SearchHistoryRemoveListener;
import app.media.ui.SearchResultHandler;
import app.media.ui.SearchSelectRunnable;
import app.network.VideoUrlFetcher;
import app.ui.base.TitleBarActivity;
import selbetec.xvideo.downloader.R;
import selbetec.xvideo.downloader.hd_video.downloader.entities.SearchHistoryEntry;

/**
 * The browser: shows the "URL" extra in a WebView, keeps every page resource that matches
 * AppConstants.videoUrlPatterns in downloadRequest and lights the download button for it.
 */
public class SearchAct extends TitleBarActivity {
    /**
     * The search engine Mainact's URL box uses; words are appended to it.
     */
    public String baseUrl = "https://www.google.com/search?num=20&q=";
    /**
     * Holds the trimmed text last submitted in the bar or, on start, the URL extra; an empty
     * submission leaves it empty and loads nothing.
     */
    public String query;
    /**
     * The page being shown; reset with downloadRequest whenever a page starts.
     */
    public String pageSource;
    /**
     * Null until a video is found on the page.
     */
    public DownloadRequest downloadRequest;
    /**
     * The handler adds its flying icon here with RelativeLayout.LayoutParams, which the cast in
     * initViews matches.
     */
    public RelativeLayout rootLayout;
    public EditText searchInput;
    public RecyclerView suggestionsView;
    public WebView webView;
    public ImageView downloadButton;
    public TextView downloadText;
    /**
     * The downloads button; queued downloads fly to it.
     */
    public TextView targetView;
    /**
     * Replaced from the database each time the bar gains focus, and handed to historyAdapter with
     * setNewData.
     */
    public List<SearchHistoryEntry> historyList;
    public SearchHistoryAdapter historyAdapter;

    /**
     * Message 2 (a download was queued) flies an image from the page to the downloads button.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 2) {
                // The icon is 40 dp converted to pixels; at density 2.0 that is 80 px on each
                // side.
                int size = (int) (40 * getResources().getDisplayMetrics().density);
                ImageView image = new ImageView(context);
                image.setImageResource(R.drawable.search_download_icon);
                image.setSelected(true);
                rootLayout.addView(image, new RelativeLayout.LayoutParams(size, size));
                // Centres the icon over the WebView: with left 0, width 1080 and size 80, x is 0 +
                // (1080 - 80) / 2 = 500; y is worked out the same way from top and height.
                image.setX(webView.getLeft() + (webView.getWidth() - size) / 2f);
                image.setY(webView.getTop() + (webView.getHeight() - size) / 2f);
                // Posted to this handler, so AnimateViewRunnable runs in a later message, after
                // the icon is already in rootLayout.
                post(new AnimateViewRunnable(SearchAct.this, image));
            }
        }
    };

    @Override
    public void initData() {
        // initViews looks its views up in this layout and builds its adapter from historyList, so
        // both need this to have run first.
        setContentView(R.layout.act_search);
        historyList = DbManager.getInstance(this).getSearchHistory();
    }

    @Override
    public void initViews() {
        rootLayout = (RelativeLayout) findViewById(R.id.search_root);
        searchInput = (EditText) findViewById(R.id.search_input);
        suggestionsView = (RecyclerView) findViewById(R.id.search_suggestions);
        webView = (WebView) findViewById(R.id.search_web);
        downloadButton = (ImageView) findViewById(R.id.search_download);
        downloadText = (TextView) findViewById(R.id.search_download_text);
        targetView = (TextView) findViewById(R.id.search_downloads);

        // The adapter starts on the same list object that initData read.
        historyAdapter = new SearchHistoryAdapter(historyList);
        suggestionsView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        suggestionsView.setAdapter(historyAdapter);

        // Scripts and DOM storage are enabled for every page loaded in this view.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, android.graphics.Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Clearing the request and deselecting the button at each page start keeps videos
                // found on the previous page from being offered for this one; pageSource becomes
                // the source of any request built for this page.
                pageSource = url;
                downloadRequest = null;
                downloadButton.setSelected(false);
                downloadText.setSelected(false);
                downloadText.setText(R.string.download);
                // A Dailymotion video page is read through its JSON, which names the streams.
                if (url.startsWith(AppConstants.dailymotionSiteBase + "/video/")) {
                    // This runs alongside resource matching; its result goes to a
                    // SearchResultHandler built on this activity.
                    new VideoUrlFetcher(context, url, true, new SearchResultHandler(SearchAct.this, true)).execute();
                }
            }

            /**
             * Runs off the UI thread for every resource the page loads.
             */
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, final String url) {
                // Each matching URL is posted to the UI thread, so downloadRequest is built there
                // and not on the WebView's loader thread. Both runnables are queued in this order,
                // so SearchSelectRunnable runs after addVideo has stored the URL.
                if (isVideoUrl(url)) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            addVideo(url);
                        }
                    });
                    runOnUiThread(new SearchSelectRunnable(SearchAct.this));
                }
                // The request is only observed: returning the super result lets the WebView load
                // the resource as usual.
                return super.shouldInterceptRequest(view, url);
            }
        });
    }

    @Override
    public void initListeners() {
        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Go, Search and IME_NULL, which a hardware Enter key reports, all submit; other
                // actions fall through to the default handling.
                if (actionId == EditorInfo.IME_ACTION_GO || actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_NULL) {
                    query = searchInput.getText().toString().trim();
                    if (!query.isEmpty()) {
                        search(toAddress(query));
                    }
                    // The action is consumed even for blank text, so blank input neither loads a
                    // page nor reaches the default handling.
                    return true;
                }
                return false;
            }
        });
        // The history shows while the bar has focus and hides when it loses it.
        searchInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // Reread on every focus, so entries saved since the last read appear.
                    historyList = DbManager.getInstance(context).getSearchHistory();
                    historyAdapter.setNewData(historyList);
                    suggestionsView.setVisibility(View.VISIBLE);
                } else {
                    suggestionsView.setVisibility(View.GONE);
                }
            }
        });
        View.OnClickListener downloadClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // downloadRequest stays null until the current page loads a resource that matches
                // a video pattern.
                if (downloadRequest == null) {
                    Toast.makeText(context, R.string.search_no_video, Toast.LENGTH_SHORT).show();
                    return;
                }
                DownloadDialog dialog = new DownloadDialog(context, downloadRequest);
                dialog.show();
                // The confirm callback is attached after show, and it is given this activity.
                dialog.callback = new DownloadConfirmListener(SearchAct.this);
            }
        };
        // The icon and its label open the same dialog.
        downloadButton.setOnClickListener(downloadClick);
        downloadText.setOnClickListener(downloadClick);
        targetView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDownloadsTab();
            }
        });

        // Other screens start this activity with the address in the URL extra, as a bookmark tap
        // does; that text goes through toAddress like typed text.
        query = getIntent().getStringExtra("URL");
        if (query == null) {
            // Opened without an address: the bar takes focus and shows the history.
            searchInput.requestFocus();
        } else {
            searchInput.setText(query);
            search(toAddress(query));
        }
    }

    /**
     * Text holding "http" is an address as it stands; text with a dot is an address without its
     * scheme (spaces dropped, as Mainact's URL box stores it); other text is searched.
     */
    public String toAddress(String text) {
        if (text.contains("http")) {
            return text;
        }
        if (text.contains(".")) {
            return "http://" + text.replaceAll("\\s+", "");
        }
        return baseUrl + text;
    }

    public void search(String url) {
        // Hides the history and the keyboard before loading so nothing covers the page; clearing
        // focus also runs the focus listener's hide branch.
        suggestionsView.setVisibility(View.GONE);
        searchInput.clearFocus();
        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
        webView.loadUrl(url);
    }

    public boolean isVideoUrl(String url) {
        // String.matches needs the whole URL to match a pattern, not just a part of it. The first
        // match returns true; no match, or an empty pattern array, gives false.
        for (String pattern : AppConstants.videoUrlPatterns) {
            if (url.matches(pattern)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Keeps a found video in downloadRequest under a numbered label; a URL seen before is skipped.
     */
    public void addVideo(String url) {
        // The first video on a page creates the request, with the page URL as its source and the
        // current time in milliseconds plus .mp4 as its file name.
        if (downloadRequest == null) {
            downloadRequest = new DownloadRequest();
            downloadRequest.source = pageSource;
            downloadRequest.fileName = System.currentTimeMillis() + ".mp4";
        }
        // A linear scan by exact URL string, so the same resource requested twice on one page adds
        // nothing.
        for (DownloadItem item : downloadRequest.items) {
            if (item.url.equals(url)) {
                return;
            }
        }
        DownloadItem item = new DownloadItem();
        // Labels count from one in the order found: with two items stored, the next gets 3.
        item.label = getString(R.string.search_video_label, downloadRequest.items.size() + 1);
        item.url = url;
        downloadRequest.items.add(item);
    }

    public void showDownloadAvailable() {
        // Only the label text changes here.
        downloadText.setText(R.string.search_download_ready);
    }

    /**
     * Mainact comes to the front (a new one if none is left) and clicks its downloads tab once it
     * is resumed, when its fragments may change again.
     */
    public void openDownloadsTab() {
        final Application app = getApplication();
        // The callback is registered before Mainact is started, so its first resume is seen; it
        // then unregisters itself, so later resumes of Mainact click nothing.
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityResumed(Activity a) {
                if (a instanceof Mainact) {
                    app.unregisterActivityLifecycleCallbacks(this);
                    ((Mainact) a).downloadTab.performClick();
                }
            }
            public void onActivityCreated(Activity a, Bundle b) {}
            public void onActivityStarted(Activity a) {}
            public void onActivityPaused(Activity a) {}
            public void onActivityStopped(Activity a) {}
            public void onActivitySaveInstanceState(Activity a, Bundle b) {}
            public void onActivityDestroyed(Activity a) {}
        });
        // CLEAR_TOP with SINGLE_TOP brings a running Mainact forward and closes the activities
        // above it, instead of stacking another one; this activity then finishes.
        startActivity(new Intent(this, Mainact.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back steps through the WebView's page history first and leaves the activity only when
        // none is left.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * The history list's adapter: a row opens its entry, its remove icon deletes it.
     */
    public class SearchHistoryAdapter extends BaseQuickAdapter<SearchHistoryEntry, BaseViewHolder> {
        public final SearchAct activity = SearchAct.this;

        public SearchHistoryAdapter(List<SearchHistoryEntry> data) {
            super(R.layout.item_search_history, data);
        }

        @Override
        public void convert(BaseViewHolder helper, SearchHistoryEntry item) {
            // Listeners are set on every bind because rows are recycled; each new pair carries the
            // entry the row now shows, so a click acts on that entry.
            helper.setText(R.id.history_text, item.str);
            helper.getConvertView().setOnClickListener(new SearchHistoryItemListener(this, item));
            helper.getView(R.id.history_remove).setOnClickListener(new SearchHistoryRemoveListener(this, item));
        }
    }
}
