/*
 * Runs the app's main screen: a drawer, three bottom tabs, a URL/search box that passes text to
 * SearchAct, shortcut buttons and an exit sheet, all wired in initViews once initData has set the
 * act_main layout and registered video URL patterns. At start it sends a POST config request whose
 * query carries the package name, a hash of the signing certificate and a first-run/new-day flag.
 * It also builds a native-ad platform list from the SharedPreferences it shares with AdsLoader
 * through a static field. Many handlers run their screen change inside AdsLoader.showAdThen's
 * onReady. The tab, drawer and back handlers move between three visibility states of frameLayout
 * and contentContainer, fading the animationView overlay for 500 ms each time. Storage permissions
 * are requested with codes 0 and 1, and only code 1 results drive the rationale and settings
 * dialogs.
 */
package selbetec.xvideo.downloader.act;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.JsonObjectRequest;
import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import ads.mediation.loader.AdsLoader;
import ads.mediation.loader.AdsLoaderTask;
import ads.mediation.loader.ConfigErrorListener;
import ads.mediation.loader.ConfigResponseListener;
import ads.mediation.loader.RetryClickListener;

import app.media.AppConstants;
import app.ui.base.TitleBarActivity;
import app.channel.ui.ChannelsFragment;
import app.channel.ui.DownloadServiceHolder;
import app.download.DownloadManager;
import app.database.DbManager;
import app.guide.GuideDialog;
import app.media.main.prefs.AppPreferences;
import app.media.ui.AppSettingsClickListener;
import app.media.ui.HotSite;
import app.media.ui.HotSiteClickListener;
import app.media.ui.MainMenuClickListener;
import app.media.ui.StoragePermissionDialogListener;
import app.media.ui.UpdateDialogCallback;

import selbetec.xvideo.downloader.R;
import selbetec.xvideo.downloader.hd_video.downloader.core.DownloadService;
import selbetec.xvideo.downloader.hd_video.downloader.entities.SearchHistoryEntry;

import app.util.AppUtils;

import java.io.File;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Drawer items, bottom tabs and the URL box get their own listeners in initViews. The shortcut
 * buttons and layouts are registered with this activity and handled in onClick. Each tab handler
 * repaints all three tab labels and icons: colorAccent for the chosen tab and Gray6 for the other
 * two.
 */
public class Mainact extends TitleBarActivity implements View.OnClickListener {
    public TextView allVideoTab;
    /**
     * Overlay made VISIBLE at the start of every view switch and faded from alpha 1 to 0 over 500
     * ms. Each fade's listener sets it GONE at the end so it stops covering the content.
     */
    public LinearLayout animationView;
    public LinearLayout fbBanner;
    public EditText urlEdit;
    public BottomSheetDialog exitDialog;
    public ImageView settingImage;
    public TextView downloadTab;
    public TextView homeTab;
    public RelativeLayout allVideoLayout;
    public RelativeLayout downloadsLayout;
    public RelativeLayout rateUsLayout;
    /**
     * Milliseconds of the last stored back key press; onKeyDown overwrites it only when more than
     * 2000 ms have passed since the stored value.
     */
    public long lastBackPressTime;
    /**
     * Holds fragments placed by showFragment. VISIBLE here marks the downloads state, which
     * onBackPressed tests second.
     */
    public RelativeLayout frameLayout;
    /**
     * Holds ChannelsFragment. VISIBLE here marks the all-video state; with both this and
     * frameLayout INVISIBLE the screen is in the home state.
     */
    public RelativeLayout contentContainer;
    /**
     * Kept so onRequestPermissionsResult does not build a second settings dialog while this one is
     * still showing.
     */
    public AlertDialog neverAskDialog;
    public RelativeLayout googleBanner;
    /**
     * Normalised form of the typed text, built in the search callback and written to search
     * history. The SearchAct intent carries the raw text instead.
     */
    public String searchUrl;
    /**
     * When true, onResume clears it and rechecks storage permissions; the Allow button of the
     * rationale dialog sets it to false.
     */
    public boolean recheckPermission = false;
    /**
     * Counts denials for request code 1 that still allow a rationale: reaching 2 shows the
     * rationale dialog, reaching 3 stops processing the result, and Allow resets it to 1.
     */
    public int permissionDenyCount = 0;
    /**
     * Read directly by HotSiteAdapter for both its item count and its binding, so the adapter must
     * be notified after any change here before the list reflects it.
     */
    public ArrayList<HotSite> hotSites = new ArrayList<>();
    public RecyclerView hotSitesRecycler;
    public DownloadManager downloadManager;
    public RelativeLayout splashScreen;
    public LinearLayout retryView
            , navHome, navAllVideo, navDownloads, navSetting, navBookmark, navHistory, navRateUs, navShareApp, navMoreApp;
    public TextView retryButton, retryText;
    public ImageView noInternetImage;

    /**
     * Static helper used by the share drawer item. It stores the given listener and a one-element
     * list holding the write-storage permission name on a builder made from the activity, then
     * calls a() on the object built from that builder.
     */
    public static void requestStoragePermission(Mainact mainact, h.j.a.b listener) {
        h.j.a.a.b builder = new h.j.a.a.b(mainact);
        builder.b = listener;
        builder.a = new ArrayList<>(Arrays.asList("android.permission.WRITE_EXTERNAL_STORAGE"));
        new h.j.a.a(builder, null).a();
    }

    /**
     * Sets up the whole screen in one pass: retry view and network check, the config request, the
     * drawer, the native ad, the tabs and the URL box. Every findViewById here needs initData to
     * have called setContentView with act_main first. The home tab starts selected: only its label
     * and icons get colorAccent, and ChannelsFragment is put into contentContainer.
     */
    @Override
    public void initViews() {
        // Ends up holding the certificate hash for the apikey parameter, or null when the hash
        // cannot be computed.
        String stringBuilder;
        splashScreen = (RelativeLayout) findViewById(R.id.splash_screen);
        retryView = (LinearLayout) findViewById(R.id.retry_view);
        retryButton = (TextView) findViewById(R.id.retry_buttton);
        noInternetImage = (ImageView) findViewById(R.id.image_nointernet);
        retryText = (TextView) findViewById(R.id.retry_text);
        hotSitesRecycler = (RecyclerView) findViewById(R.id.bookmark_rv);

        Glide.with(this).load("file:///android_asset/no_internet.gif").into(noInternetImage);
        // Local aliases of the retry button and retry view; the network check, AdsLoaderTask and
        // the retry listener all use these same two views.
        TextView textView = retryButton;
        LinearLayout linearLayout = retryView;
        UpdateDialogCallback updateDialogCallback = new UpdateDialogCallback(this);
        // Offline at start: the inherited connected flag is cleared and the retry view is shown.
        // Online: the retry view is hidden and connected is left as it was.
        if (!isNetworkAvailable()) {
            connected = false;
            linearLayout.setVisibility(View.VISIBLE);
        } else {
            linearLayout.setVisibility(View.GONE);
        }
        // AdsLoaderTask runs once on this main-thread handler 1000 ms later. The retry button's
        // listener gets the same UpdateDialogCallback that ConfigResponseListener receives below.
        handler = new Handler();
        retryTask = new AdsLoaderTask(this, textView, linearLayout);
        handler.postDelayed(retryTask, 1000);
        textView.setOnClickListener(new RetryClickListener(this, updateDialogCallback));

        // The file is named after the package. It is stored in a static so AdsLoader reads the
        // same file.
        AdsLoader.prefs = getSharedPreferences(getPackageName(), MODE_PRIVATE);
        // The day string is formatted in the Asia/Calcutta zone with the US locale, so the value
        // compared with the stored "date" does not depend on the device's own zone or language.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getTimeZone("Asia/Calcutta"));
        String format = new SimpleDateFormat("dd-MMM-yyyy", Locale.US).format(calendar.getTime());
        // A missing "firsttime" key reads as "true", so a fresh install takes the first-run
        // branch.
        String string = AdsLoader.prefs.getString("firsttime", "true");
        SharedPreferences.Editor edit = AdsLoader.prefs.edit();
        // i becomes the appDownload query value: 1 when firsttime is still "true", 2 when the
        // stored date differs from today, 3 when it matches. Example: the first launch gives 1 and
        // writes both keys, a second launch the same day finds the written date and gives 3, and
        // the next day gives 2 and stores the new day.
        int i = string.equals("true") ? 1 : !format.equals(AdsLoader.prefs.getString("date", "")) ? 2 : 3;
        if (i == 1) {
            edit.putString("date", format).apply();
            edit.putString("firsttime", "false").apply();
        } else if (i == 2) {
            edit.putString("date", format).apply();
        }
        // baseUrl is inherited and extended in place, giving
        // base?packageName=pkg&apikey=hash&appDownload=i&debug=false once the steps below finish.
        baseUrl = baseUrl + "?packageName=" + getPackageName();
        StringBuilder sb = new StringBuilder();
        sb.append(baseUrl);
        sb.append("&apikey=");
        try {
            // Flag 64 is PackageManager.GET_SIGNATURES. Only the first signing certificate is
            // hashed, and an empty array leaves the hash null.
            Signature[] signatureArr = getPackageManager().getPackageInfo(getPackageName(), 64).signatures;
            if (signatureArr.length > 0) {
                Signature signature = signatureArr[0];
                // The "SHA" algorithm name selects SHA-1. The 20-byte digest is Base64 encoded
                // with flag 2, NO_WRAP, so no line break is added, and every '+' becomes '*'.
                MessageDigest messageDigest = MessageDigest.getInstance("SHA");
                messageDigest.update(signature.toByteArray());
                stringBuilder = Base64.encodeToString(messageDigest.digest(), 2).replace("+", "*");
            } else {
                stringBuilder = null;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            stringBuilder = null;
        } catch (Exception unused) {
            stringBuilder = null;
        }
        // When stringBuilder is null, StringBuilder.append writes the four characters "null", so
        // the query then reads apikey=null.
        baseUrl = sb.append(stringBuilder).toString();
        baseUrl += "&appDownload=" + i;
        baseUrl = baseUrl + "&debug=false";
        // A separate Volley queue with a disk cache under cacheDir/volley. It is started here and
        // then given the POST request, which has a null body and carries everything in the URL.
        RequestQueue requestQueue = new RequestQueue(new DiskBasedCache(new File(getCacheDir(), "volley")), new BasicNetwork(new HurlStack()));
        requestQueue.start();
        // ConfigResponseListener gets this activity twice, the shared update callback and the
        // value 1; failures go to ConfigErrorListener.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, baseUrl, null, new ConfigResponseListener(this, this, updateDialogCallback, 1), new ConfigErrorListener(this));
        requestQueue.add(request);

        // Captured by all the drawer handlers below, which open or close it at the START edge.
        DrawerLayout drawerLayout = (DrawerLayout) findViewById(R.id.drawer);

        (findViewById(R.id.menu)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // openDrawer throws when the layout has no drawer at that edge.
                drawerLayout.openDrawer(Gravity.START);
            }
        });
        // Drawer home item. After the ad callback it closes the drawer, marks the home tab and
        // hides both containers, which is the home state.
        navHome = (LinearLayout) findViewById(R.id.nav_home);
        navHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdsLoader.getInstance(Mainact.this).showAdThen(Mainact.this, new AdsLoader.Callback() {
                    @Override
                    public void onReady() {
                        drawerLayout.closeDrawer(Gravity.START);
                        tintCompoundDrawables(homeTab, R.color.colorAccent);
                        tintCompoundDrawables(allVideoTab, R.color.Gray6);
                        tintCompoundDrawables(downloadTab, R.color.Gray6);
                        homeTab.setTextColor(getResources().getColor(R.color.colorAccent));
                        allVideoTab.setTextColor(getResources().getColor(R.color.Gray6));
                        downloadTab.setTextColor(getResources().getColor(R.color.Gray6));
                        animationView.setVisibility(View.VISIBLE);
                        frameLayout.setVisibility(View.INVISIBLE);
                        contentContainer.setVisibility(View.INVISIBLE);
                        // The fade needs an end listener because an AlphaAnimation only changes
                        // how the overlay is drawn, not its visibility; without setting it GONE
                        // the overlay would stay in the layout.
                        Animation loadAnimation = new AlphaAnimation(1.0f, 0.0f);
                        loadAnimation.setDuration(500L);
                        loadAnimation.setAnimationListener(new Animation.AnimationListener() {

                            @Override
                            public void onAnimationStart(Animation animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                animationView.setVisibility(View.GONE);
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {

                            }
                        });
                        animationView.startAnimation(loadAnimation);
                    }
                });
            }
        });
        // Drawer all-video item. Without read-storage permission it only requests it with code 1
        // and leaves the screen as it was, so the user has to tap again after granting.
        navAllVideo = (LinearLayout) findViewById(R.id.nav_all_video);
        navAllVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdsLoader.getInstance(Mainact.this).showAdThen(Mainact.this, new AdsLoader.Callback() {
                    @Override
                    public void onReady() {
                        drawerLayout.closeDrawer(Gravity.START);
                        if (ContextCompat.checkSelfPermission(hostActivity, "android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(hostActivity, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 1);
                        } else {
                            animationView.setVisibility(View.VISIBLE);
                            // All-video state: contentContainer with the channels list is shown
                            // and frameLayout is hidden.
                            contentContainer.setVisibility(View.VISIBLE);
                            frameLayout.setVisibility(View.INVISIBLE);
                            Animation loadAnimation = new AlphaAnimation(1.0f, 0.0f);
                            loadAnimation.setDuration(500L);
                            loadAnimation.setAnimationListener(new Animation.AnimationListener() {

                                @Override
                                public void onAnimationStart(Animation animation) {

                                }

                                @Override
                                public void onAnimationEnd(Animation animation) {
                                    animationView.setVisibility(View.GONE);
                                }

                                @Override
                                public void onAnimationRepeat(Animation animation) {

                                }
                            });
                            animationView.startAnimation(loadAnimation);
                            tintCompoundDrawables(allVideoTab, R.color.colorAccent);
                            tintCompoundDrawables(downloadTab, R.color.Gray6);
                            tintCompoundDrawables(homeTab, R.color.Gray6);
                            allVideoTab.setTextColor(getResources().getColor(R.color.colorAccent));
                            downloadTab.setTextColor(getResources().getColor(R.color.Gray6));
                            homeTab.setTextColor(getResources().getColor(R.color.Gray6));
                        }
                    }
                });

            }
        });
        // Drawer downloads item, behind the same read-storage gate as all-video.
        navDownloads = (LinearLayout) findViewById(R.id.nav_downloades);
        navDownloads.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdsLoader.getInstance(Mainact.this).showAdThen(Mainact.this, new AdsLoader.Callback() {
                    @Override
                    public void onReady() {
                        drawerLayout.closeDrawer(Gravity.START);
                        if (ContextCompat.checkSelfPermission(hostActivity, "android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(hostActivity, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 1);
                        } else {
                            animationView.setVisibility(View.VISIBLE);
                            frameLayout.setVisibility(View.VISIBLE);
                            contentContainer.setVisibility(View.INVISIBLE);
                            Animation loadAnimation = new AlphaAnimation(1.0f, 0.0f);
                            loadAnimation.setDuration(500L);
                            loadAnimation.setAnimationListener(new Animation.AnimationListener() {

                                @Override
                                public void onAnimationStart(Animation animation) {

                                }

                                @Override
                                public void onAnimationEnd(Animation animation) {
                                    animationView.setVisibility(View.GONE);
                                }

                                @Override
                                public void onAnimationRepeat(Animation animation) {

                                }
                            });
                            animationView.startAnimation(loadAnimation);
                            // Each entry into the downloads state puts a new DownloadServiceHolder
                            // into frameLayout, replacing the previous one.
                            showFragment(new DownloadServiceHolder());
                            tintCompoundDrawables(downloadTab, R.color.colorAccent);
                            tintCompoundDrawables(homeTab, R.color.Gray6);
                            tintCompoundDrawables(allVideoTab, R.color.Gray6);
                            downloadTab.setTextColor(getResources().getColor(R.color.colorAccent));
                            homeTab.setTextColor(getResources().getColor(R.color.Gray6));
                            allVideoTab.setTextColor(getResources().getColor(R.color.Gray6));
                        }
                    }
                });
            }
        });
        // The settings, bookmark and history items close the drawer before the ad is shown. The
        // drawer home, all-video and downloads items close it only inside onReady.
        navSetting = (LinearLayout) findViewById(R.id.nav_setting);
        navSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.closeDrawer(Gravity.START);
                AdsLoader.getInstance(Mainact.this).showAdThen(Mainact.this, new AdsLoader.Callback() {
                    @Override
                    public void onReady() {
                        // hostActivity is inherited and is used as the Context for intents and
                        // permission checks across this class.
                        startActivity(new Intent(hostActivity, SettingAct.class));
                    }
                });

            }
        });
        navBookmark = (LinearLayout) findViewById(R.id.nav_navbookmark);
        navBookmark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.closeDrawer(Gravity.START);
                AdsLoader.getInstance(Mainact.this).showAdThen(Mainact.this, new AdsLoader.Callback() {
                    @Override
                    public void onReady() {
                        // Bookmarks and history open the same activity; only the isbookmark extra
                        // differs, true here and false for the history item.
                        Intent intent = new Intent(hostActivity, BookmarkAndHistoryAct.class);
                        intent.putExtra("isbookmark", true);
                        startActivity(intent);
                    }
                });

            }
        });
        navHistory = (LinearLayout) findViewById(R.id.nav_history);
        navHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.closeDrawer(Gravity.START);
                AdsLoader.getInstance(Mainact.this).showAdThen(Mainact.this, new AdsLoader.Callback() {
                    @Override
                    public void onReady() {
                        Intent intent = new Intent(hostActivity, BookmarkAndHistoryAct.class);
                        intent.putExtra("isbookmark", false);
                        startActivity(intent);
                    }
                });
            }
        });
        navRateUs = (LinearLayout) findViewById(R.id.nav_rate_us);
        navRateUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.closeDrawer(Gravity.START);
                try {
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + getPackageName())));
                } catch (ActivityNotFoundException unused) {
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                }
            }
        });
        // Share item. The body of b() below decodes the banner drawable, writes it to the
        // MediaStore image collection with a title made of the current millis plus "title", and
        // passes the returned URI string to AppUtils.shareApp.
        navShareApp = (LinearLayout) findViewById(R.id.nav_share_app);
        navShareApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.closeDrawer(Gravity.START);
                Mainact.requestStoragePermission(Mainact.this, new h.j.a.b() {
                    @Override
                    public void b() {
                        Bitmap decodeResource = BitmapFactory.decodeResource(getResources(), R.drawable.xnx_banne);
                        String insertImage = MediaStore.Images.Media.insertImage(getContentResolver(), decodeResource, System.currentTimeMillis() + "title", null);
                        AppUtils.shareApp(Mainact.this, insertImage);
                    }

                    @Override
                    public void a(ArrayList<String> arrayList) {

                    }
                });

            }
        });
        navMoreApp = (LinearLayout) findViewById(R.id.nav_more_app);
        navMoreApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.closeDrawer(Gravity.START);
                String str = "Example Studio";
                Uri parse = Uri.parse("market://dev?id=" + str);
                Uri parse2 = Uri.parse("https://play.google.com/store/apps/developer?id=" + str);
                try {
                    startActivity(new Intent("android.intent.action.VIEW", parse));
                } catch (ActivityNotFoundException unused) {
                    try {
                        startActivity(new Intent("android.intent.action.VIEW", parse2));
                    } catch (Exception unused2) {
                    }
                }
            }
        });

        // Native ad setup. It runs only when AdsLoader.adEnabled is non-zero, and each run
        // increments the static adCounter that drives the alternate rotation below.
        AdsLoader loader = AdsLoader.getInstance(this);
        ViewGroup mNativeAdContainer = (ViewGroup) findViewById(R.id.nativ_ads);
        // throw null raises a NullPointerException, so a null instance ends initViews here, before
        // the tabs and the URL box are set up.
        if (loader == null) throw null;
        if (AdsLoader.adEnabled != 0) {
            AdsLoader.adCounter++;
            // app_howShowAd chooses the ordering: 0 takes app_adPlatformSequence as it is, and 1
            // starts with one entry of app_alernateAdShow chosen by adCounter. Any other mode, or
            // an empty string for the chosen mode, leaves the list empty, and no ad is loaded.
            int showMode = AdsLoader.prefs.getInt("app_howShowAd", 0);
            String platformSequence = AdsLoader.prefs.getString("app_adPlatformSequence", "");
            String alternateSequence = AdsLoader.prefs.getString("app_alernateAdShow", "");
            loader.platforms = new ArrayList<>();
            // Example: the sequence "A,B,C" gives platforms [A, B, C], and A is loaded.
            if (showMode == 0 && !platformSequence.isEmpty()) {
                String[] split = platformSequence.split(",");
                for (String platform : split) {
                    loader.platforms.add(platform);
                }
            } else if (showMode == 1 && !alternateSequence.isEmpty()) {
                String[] alternates = alternateSequence.split(",");
                // Picks alternates[adCounter % length], comparing only indices 0 to 10. Example:
                // alternates "X,Y" with adCounter 3 gives 3 % 2 = 1, so Y goes first.
                for (int index = 0; index <= 10; index++) {
                    if (AdsLoader.adCounter % alternates.length == index) {
                        loader.platforms.add(alternates[index]);
                    }
                }
                // The main sequence is then appended, skipping entries equal to the chosen first
                // one. With "X,Y,Z" and Y chosen, the list becomes [Y, X, Z]. If no alternate was
                // picked, the size check keeps the list empty.
                String[] split4 = platformSequence.split(",");
                for (String platform : split4) {
                    if (loader.platforms.size() != 0 && !loader.platforms.get(0).equals(platform)) {
                        loader.platforms.add(platform);
                    }
                }
            }
            // Drops Unity and AppNext entries in any letter case. Example: [Unity, appnext, B]
            // removes index 0, steps back, removes the new index 0, and ends as [B].
            for (int i3 = 0; i3 < loader.platforms.size(); i3++) {
                if (loader.platforms.get(i3).equalsIgnoreCase("Unity") || loader.platforms.get(i3).equalsIgnoreCase("AppNext")) {
                    loader.platforms.remove(i3);
                    // revisits the entry that shifted into this slot
                    i3--;
                }
            }
            // Only the head of the list is loaded here, into the nativ_ads container; the
            // remaining names stay on loader.platforms.
            if (loader.platforms.size() != 0) {
                loader.loadAd(loader.platforms.get(0), mNativeAdContainer);
            }
        }

        animationView = (LinearLayout) findViewById(R.id.animation);
        // These buttons, and the three layouts registered below, are handled in this activity's
        // onClick, which checks write-storage permission first.
        findViewById(R.id.btn_use_tips).setOnClickListener(this);
        findViewById(R.id.btn_browseVimeo).setOnClickListener(this);
        findViewById(R.id.btn_browsefb).setOnClickListener(this);
        findViewById(R.id.btn_browseDailyMotion).setOnClickListener(this);
        findViewById(R.id.btn_browseTwitter).setOnClickListener(this);
        findViewById(R.id.btn_browseInstagram).setOnClickListener(this);
        findViewById(R.id.whatsapp).setOnClickListener(this);
        urlEdit = (EditText) findViewById(R.id.edittext);
        settingImage = (ImageView) findViewById(R.id.img_setting);
        settingImage.setOnClickListener(this);
        frameLayout = (RelativeLayout) findViewById(R.id.frame_layout);
        contentContainer = (RelativeLayout) findViewById(R.id.relative_layout);
        homeTab = (TextView) findViewById(R.id.home);
        allVideoTab = (TextView) findViewById(R.id.allvideo);
        downloadTab = (TextView) findViewById(R.id.download);
        allVideoLayout = (RelativeLayout) findViewById(R.id.all_video);
        downloadsLayout = (RelativeLayout) findViewById(R.id.downloads);
        rateUsLayout = (RelativeLayout) findViewById(R.id.rateus);
        allVideoLayout.setOnClickListener(this);
        rateUsLayout.setOnClickListener(this);
        downloadsLayout.setOnClickListener(this);
        tintCompoundDrawables(homeTab, R.color.colorAccent);
        homeTab.setTextColor(getResources().getColor(R.color.colorAccent));
        // The channels fragment goes into contentContainer under its class name as tag.
        // showFragment later puts the downloads fragment into frameLayout, so both can be attached
        // at once.
        ChannelsFragment channelsFragment = new ChannelsFragment();
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        // replace clears whatever this container held, and commit only schedules the transaction,
        // so the fragment attaches after initViews returns.
        transaction.replace(R.id.relative_layout, channelsFragment, ChannelsFragment.class.getName());
        transaction.commit();
        // The bottom home tab does what the drawer home item does, without closing the drawer.
        homeTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdsLoader.getInstance(Mainact.this).showAdThen(Mainact.this, new AdsLoader.Callback() {
                    @Override
                    public void onReady() {
                        tintCompoundDrawables(homeTab, R.color.colorAccent);
                        tintCompoundDrawables(allVideoTab, R.color.Gray6);
                        tintCompoundDrawables(downloadTab, R.color.Gray6);
                        homeTab.setTextColor(getResources().getColor(R.color.colorAccent));
                        allVideoTab.setTextColor(getResources().getColor(R.color.Gray6));
                        downloadTab.setTextColor(getResources().getColor(R.color.Gray6));
                        animationView.setVisibility(View.VISIBLE);
                        frameLayout.setVisibility(View.INVISIBLE);
                        contentContainer.setVisibility(View.INVISIBLE);
                        Animation loadAnimation = new AlphaAnimation(1.0f, 0.0f);
                        loadAnimation.setDuration(500L);
                        loadAnimation.setAnimationListener(new Animation.AnimationListener() {

                            @Override
                            public void onAnimationStart(Animation animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                animationView.setVisibility(View.GONE);
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {

                            }
                        });
                        animationView.startAnimation(loadAnimation);
                    }
                });

            }
        });
        // The bottom all-video tab does what the drawer item does, without closing the drawer,
        // including the read-storage request with code 1.
        allVideoTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdsLoader.getInstance(Mainact.this).showAdThen(Mainact.this, new AdsLoader.Callback() {
                    @Override
                    public void onReady() {
                        if (ContextCompat.checkSelfPermission(hostActivity, "android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(hostActivity, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 1);
                        } else {
                            animationView.setVisibility(View.VISIBLE);
                            contentContainer.setVisibility(View.VISIBLE);
                            frameLayout.setVisibility(View.INVISIBLE);
                            Animation loadAnimation = new AlphaAnimation(1.0f, 0.0f);
                            loadAnimation.setDuration(500L);
                            loadAnimation.setAnimationListener(new Animation.AnimationListener() {

                                @Override
                                public void onAnimationStart(Animation animation) {
                                }

                                @Override
                                public void onAnimationEnd(Animation animation) {
                                    animationView.setVisibility(View.GONE);
                                }

                                @Override
                                public void onAnimationRepeat(Animation animation) {

                                }
                            });
                            animationView.startAnimation(loadAnimation);
                            tintCompoundDrawables(allVideoTab, R.color.colorAccent);
                            tintCompoundDrawables(downloadTab, R.color.Gray6);
                            tintCompoundDrawables(homeTab, R.color.Gray6);
                            allVideoTab.setTextColor(getResources().getColor(R.color.colorAccent));
                            downloadTab.setTextColor(getResources().getColor(R.color.Gray6));
                            homeTab.setTextColor(getResources().getColor(R.color.Gray6));
                        }
                    }
                });


            }
        });
        // The bottom downloads tab does what the drawer item does, without closing the drawer; it
        // also adds a new DownloadServiceHolder each time it succeeds.
        downloadTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdsLoader.getInstance(Mainact.this).showAdThen(Mainact.this, new AdsLoader.Callback() {
                    @Override
                    public void onReady() {
                        if (ContextCompat.checkSelfPermission(hostActivity, "android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(hostActivity, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 1);
                        } else {
                            animationView.setVisibility(View.VISIBLE);
                            frameLayout.setVisibility(View.VISIBLE);
                            contentContainer.setVisibility(View.INVISIBLE);
                            Animation loadAnimation = new AlphaAnimation(1.0f, 0.0f);
                            loadAnimation.setDuration(500L);
                            loadAnimation.setAnimationListener(new Animation.AnimationListener() {

                                @Override
                                public void onAnimationStart(Animation animation) {

                                }

                                @Override
                                public void onAnimationEnd(Animation animation) {
                                    animationView.setVisibility(View.GONE);
                                }

                                @Override
                                public void onAnimationRepeat(Animation animation) {

                                }
                            });
                            animationView.startAnimation(loadAnimation);
                            showFragment(new DownloadServiceHolder());
                            tintCompoundDrawables(downloadTab, R.color.colorAccent);
                            tintCompoundDrawables(homeTab, R.color.Gray6);
                            tintCompoundDrawables(allVideoTab, R.color.Gray6);
                            downloadTab.setTextColor(getResources().getColor(R.color.colorAccent));
                            homeTab.setTextColor(getResources().getColor(R.color.Gray6));
                            allVideoTab.setTextColor(getResources().getColor(R.color.Gray6));
                        }
                    }
                });

            }
        });
        // Handles search, go and IME_NULL, the action id sent for a hardware Enter key. Returning
        // true consumes the event; returning false leaves it to the editor's default handling.
        urlEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (i == EditorInfo.IME_ACTION_SEARCH || i == EditorInfo.IME_NULL || i == EditorInfo.IME_ACTION_GO) {
                    // Without write permission the search is dropped and permission is requested
                    // with code 0. onRequestPermissionsResult ignores that code, so the user has
                    // to submit again after granting.
                    if (ContextCompat.checkSelfPermission(hostActivity, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(Mainact.this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 0);
                        return false;
                    } else if (!urlEdit.getText().toString().equals("")) {
                        AdsLoader.getInstance(Mainact.this).showAdThen(Mainact.this, new AdsLoader.Callback() {
                            @Override
                            public void onReady() {
                                // The text is read again when the ad callback runs, and the
                                // SearchAct intent carries it unchanged in the URL extra.
                                String rawText = urlEdit.getText().toString();
                                Intent intent = new Intent(hostActivity, SearchAct.class);
                                intent.putExtra("URL", rawText);
                                if (!TextUtils.isEmpty(urlEdit.getText().toString())) {
                                    String url = urlEdit.getText().toString();
                                    if (url.contains(".")) {
                                        if (url.contains(" ")) {
                                            url = url.replaceAll("\\s+", "");
                                        }
                                        if (!url.startsWith("http://") && !url.startsWith("https://") && !url.startsWith("about") && !url.startsWith("javascript") && !url.startsWith("content") && !url.startsWith("file")) {
                                            url = "http://" + url;
                                        }
                                    } else {
                                        url = "https://www.google.com/search?num=20&q=" + url;
                                    }
                                    searchUrl = url;
                                } else {
                                    // Reached only when the field is empty by the time the
                                    // callback runs, since the text is checked again here.
                                    searchUrl = "https://www.google.com/";
                                }
                                // Search history gets the normalised searchUrl; after that the
                                // activity starts and the field is cleared for the next entry.
                                DbManager.getInstance(Mainact.this).updateSearchHistory(new SearchHistoryEntry(searchUrl));
                                startActivity(intent);
                                urlEdit.setText("");
                            }
                        });
                        return true;
                    } else {
                        // The action is still consumed.
                        Toast.makeText(getApplicationContext(), "Please enter url", Toast.LENGTH_SHORT).show();
                        return true;
                    }
                }
                return false;
            }
        });
        AppPreferences.get(hostActivity).prefs.getBoolean("ISCOMMITER", false);
        new ArrayList<>();
        // The keyboard does not pop up for urlEdit on entry.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    /**
     * Handles the launch intent: a SEND intent of type text/plain goes to handleSharedText. A null
     * type makes type.startsWith throw a NullPointerException, which the empty catch absorbs.
     */
    @Override
    public void initListeners() {
        Intent intent = getIntent();
        String action = intent.getAction();
        String type = intent.getType();
        try {
            if ("android.intent.action.SEND".equals(action) && type != null) {
                if ("text/plain".equals(type)) {
                    handleSharedText(intent);
                    return;
                }
            } else {
                "android.intent.action.SEND_MULTIPLE".equals(action);
            }
            type.startsWith("image/");
        } catch (Exception unused) {
        }
    }

    /**
     * After the base binding, finishes this instance when its launch intent has
     * FLAG_ACTIVITY_BROUGHT_TO_FRONT set.
     */
    @Override
    public void bindHost() {
        super.bindHost();
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
        }
    }

    /**
     * Opens SearchAct with the shared EXTRA_TEXT string as its URL extra, 200 ms later, on a new
     * Handler bound to the calling thread's Looper. A share without text does nothing.
     */
    public void handleSharedText(Intent intent) {
        final String stringExtra = intent.getStringExtra("android.intent.extra.TEXT");
        intent.getStringExtra("android.intent.extra.TITLE");
        if (stringExtra != null) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent intent3 = new Intent(hostActivity, SearchAct.class);
                    intent3.putExtra("URL", stringExtra);
                    startActivity(intent3);
                }
            }, 200L);
        }
    }

    /**
     * Returns true when both storage permissions are held, and always below API 23, where they are
     * granted at install. Otherwise it requests both with code 1, so the answer arrives in
     * onRequestPermissionsResult, and returns false.
     */
    @SuppressLint("WrongConstant")
    public boolean checkStoragePermission() {
        if (Build.VERSION.SDK_INT < 23) {
            Log.d("kk...", "Permission is granted");
            return true;
        } else if (checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED && checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
            Log.d("kk....", "Permission is granted");
            return true;
        } else {
            Log.d("kk.....", "Permission is revoked");
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"}, 1);
            return false;
        }
    }

    /**
     * Replaces whatever frameLayout holds and tags the new fragment with its class name. commit()
     * is asynchronous, so the fragment attaches after this returns.
     */
    public void showFragment(Fragment fragment) {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        transaction.replace(R.id.frame_layout, fragment, fragment.getClass().getName());
        transaction.commit();
    }

    /**
     * getCompoundDrawables returns four slots (left, top, right, bottom), and empty slots are null
     * and skipped. SRC_IN keeps each icon's shape and paints it in colour resource i.
     */
    public void tintCompoundDrawables(TextView textView, int i) {
        for (Drawable drawable : textView.getCompoundDrawables()) {
            if (drawable != null) {
                drawable.setColorFilter(new PorterDuffColorFilter(getResources().getColor(i), PorterDuff.Mode.SRC_IN));
            }
        }
    }

    /**
     * Back unwinds one level. All-video returns to home, downloads returns to home, and home opens
     * the exit dialog. contentContainer is checked first.
     */
    @Override
    public void onBackPressed() {
        // All-video state: hides contentContainer, fades the overlay and moves the accent back to
        // the home tab.
        if (contentContainer.getVisibility() == View.VISIBLE) {
            animationView.setVisibility(View.VISIBLE);
            tintCompoundDrawables(allVideoTab, R.color.Gray6);
            allVideoTab.setTextColor(getResources().getColor(R.color.Gray6));
            tintCompoundDrawables(homeTab, R.color.colorAccent);
            homeTab.setTextColor(getResources().getColor(R.color.colorAccent));
            contentContainer.setVisibility(View.INVISIBLE);
            AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
            alphaAnimation.setDuration(500L);
            alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
                public void onAnimationRepeat(Animation animation) {
                }

                public void onAnimationStart(Animation animation) {
                }

                public void onAnimationEnd(Animation animation) {
                    animationView.setVisibility(View.GONE);
                }
            });
            animationView.startAnimation(alphaAnimation);
        } else if (frameLayout.getVisibility() == View.VISIBLE) {
            animationView.setVisibility(View.VISIBLE);
            frameLayout.setVisibility(View.INVISIBLE);
            AlphaAnimation alphaAnimation2 = new AlphaAnimation(1.0f, 0.0f);
            alphaAnimation2.setDuration(500L);
            alphaAnimation2.setAnimationListener(new Animation.AnimationListener() {
                public void onAnimationRepeat(Animation animation) {
                }

                public void onAnimationStart(Animation animation) {
                }

                public void onAnimationEnd(Animation animation) {
                    animationView.setVisibility(View.GONE);
                }
            });
            animationView.startAnimation(alphaAnimation2);
            tintCompoundDrawables(downloadTab, R.color.Gray6);
            downloadTab.setTextColor(getResources().getColor(R.color.Gray6));
            tintCompoundDrawables(homeTab, R.color.colorAccent);
            homeTab.setTextColor(getResources().getColor(R.color.colorAccent));
        } else {
            // Home state: a new BottomSheetDialog is built on every back press, and
            // setCancelable(true) lets back dismiss it.
            exitDialog = new BottomSheetDialog(this);
            // It has to be requested before setContentView.
            exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            exitDialog.setCancelable(true);
            // The exit sheet's layout must hold the ids exitapp, layout_exit_cancel and
            // layout_exit_rate, because the three findViewById results are used without null
            // checks.
            exitDialog.setContentView(R.layout.customview_exit);
            TextView textView = (TextView) exitDialog.findViewById(R.id.layout_exit_cancel);
            TextView textView2 = (TextView) exitDialog.findViewById(R.id.layout_exit_rate);
            ((TextView) exitDialog.findViewById(R.id.exitapp)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Exit releases the DownloadManager and stops DownloadService before
                    // finishing; onDestroy runs the same teardown again.
                    Mainact mainActivity = Mainact.this;
                    downloadManager = DownloadManager.getInstance(mainActivity);
                    downloadManager.release();
                    stopService(new Intent(Mainact.this, DownloadService.class));
                    finish();
                    exitDialog.dismiss();
                }
            });
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    exitDialog.dismiss();
                }
            });
            textView2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    StringBuilder marketUrl = new StringBuilder("market://details?id=");
                    marketUrl.append(getPackageName());
                    String sb = marketUrl.toString();
                    try {
                        startActivity(new Intent("android.intent.action.VIEW", Uri.parse(sb)));
                    } catch (ActivityNotFoundException unused) {
                        // This path has no web fallback, unlike the drawer item.
                        Toast.makeText(Mainact.this, " unable to find market app", Toast.LENGTH_LONG).show();
                    }
                    exitDialog.dismiss();
                }
            });
            exitDialog.show();
        }
    }

    /**
     * Handles the buttons and layouts registered with this. All of them wait on write-storage
     * permission, requested with code 0, so even the guide and the menu do nothing until it is
     * granted.
     */
    @Override
    public void onClick(View view) {
        if (ContextCompat.checkSelfPermission(hostActivity, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 0);
            return;
        }
        int id = view.getId();
        switch (id) {
            // The all-video layout opens Video_storage_act after the ad, while the all-video tab
            // switches the view in place.
            case R.id.all_video:
                AdsLoader.getInstance(this).showAdThen(this, new AdsLoader.Callback() {
                    @Override
                    public void onReady() {
                        startActivity(new Intent(Mainact.this, Video_storage_act.class));
                    }
                });
                return;
            case R.id.btn_use_tips:
                FragmentManager fragmentManager = getSupportFragmentManager();
                // Shows the guide as a DialogFragment under the tag "guide".
                new GuideDialog().show(fragmentManager, "guide");
                return;
            // Same state change as the downloads tab, but without the tab's read-storage check,
            // since only write permission was checked above.
            case R.id.downloads:
                AdsLoader.getInstance(this).showAdThen(this, new AdsLoader.Callback() {
                    @Override
                    public void onReady() {
                        animationView.setVisibility(View.VISIBLE);
                        frameLayout.setVisibility(View.VISIBLE);
                        contentContainer.setVisibility(View.INVISIBLE);
                        showFragment(new DownloadServiceHolder());
                        tintCompoundDrawables(downloadTab, R.color.colorAccent);
                        tintCompoundDrawables(homeTab, R.color.Gray6);
                        tintCompoundDrawables(allVideoTab, R.color.Gray6);
                        downloadTab.setTextColor(getResources().getColor(R.color.colorAccent));
                        homeTab.setTextColor(getResources().getColor(R.color.Gray6));
                        allVideoTab.setTextColor(getResources().getColor(R.color.Gray6));
                        Animation loadAnimation = new AlphaAnimation(1.0f, 0.0f);
                        loadAnimation.setDuration(500L);
                        loadAnimation.setAnimationListener(new Animation.AnimationListener() {

                            @Override
                            public void onAnimationStart(Animation animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                animationView.setVisibility(View.GONE);
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {

                            }
                        });
                        animationView.startAnimation(loadAnimation);
                    }
                });
                return;
            case R.id.img_setting:
                // The popup is anchored on settingImage, and MainMenuClickListener handles the
                // chosen item.
                PopupMenu popupMenu = new PopupMenu(this, settingImage);
                popupMenu.inflate(R.menu.oncretae_popup);
                popupMenu.setOnMenuItemClickListener(new MainMenuClickListener(this));
                popupMenu.show();
                return;
            case R.id.rateus:
                String str = "https://play.google.com/store/apps/details?id=" + hostActivity.getPackageName();
                try {
                    getPackageManager().getPackageInfo("com.android.vending", 0);
                    str = "market://details?id=" + hostActivity.getPackageName();
                } catch (Exception unused) {
                }
                startActivity(new Intent("android.intent.action.VIEW", Uri.parse(str)));
                return;
            case R.id.whatsapp:
                AdsLoader.getInstance(this).showAdThen(this, new AdsLoader.Callback() {
                    @Override
                    public void onReady() {
                        // The status screen opens only after the ad callback.
                        startActivity(new Intent(Mainact.this, Whasapp_status_act.class));
                    }
                });
                return;
            // The browse buttons open SearchAct at once with a fixed start page and no ad. An id
            // not listed here does nothing.
            default:
                switch (id) {
                    case R.id.btn_browseDailyMotion:
                        Intent intent = new Intent(hostActivity, SearchAct.class);
                        intent.putExtra("URL", "https://www.dailymotion.com/");
                        startActivity(intent);
                        break;
                    case R.id.btn_browseInstagram:
                        Intent intent2 = new Intent(hostActivity, SearchAct.class);
                        intent2.putExtra("URL", "https://www.instagram.com/");
                        startActivity(intent2);
                        break;
                    case R.id.btn_browseTwitter:
                        Intent intent3 = new Intent(hostActivity, SearchAct.class);
                        intent3.putExtra("URL", "https://twitter.com");
                        startActivity(intent3);
                        break;
                    case R.id.btn_browseVimeo:
                        Intent intent4 = new Intent(hostActivity, SearchAct.class);
                        intent4.putExtra("URL", "https://vimeo.com");
                        startActivity(intent4);
                        break;
                    case R.id.btn_browsefb:
                        Intent intent5 = new Intent(hostActivity, SearchAct.class);
                        intent5.putExtra("URL", "https://www.facebook.com");
                        startActivity(intent5);
                        break;
                }
                return;
        }
    }

    /**
     * Releases the shared DownloadManager and stops DownloadService on every destroy, including
     * when the activity is only recreated after a configuration change.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        downloadManager = DownloadManager.getInstance(this);
        downloadManager.release();
        stopService(new Intent(this, DownloadService.class));
    }

    /**
     * The back key is handled here and sent to onBackPressed. Returning true consumes it, so the
     * framework does not run its own back handling a second time.
     */
    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        if (i != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(i, keyEvent);
        }
        onBackPressed();
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - this.lastBackPressTime > 2000) {
            this.lastBackPressTime = currentTimeMillis;
        }
        return true;
    }

    /**
     * Only a text/plain SEND reaches handleSharedText. Other SEND types and SEND_MULTIPLE have no
     * effect.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String action = intent.getAction();
        String type = intent.getType();
        if ("android.intent.action.SEND".equals(action) && type != null) {
            if ("text/plain".equals(type)) {
                handleSharedText(intent);
            } else {
                type.startsWith("image/");
            }
        } else if ("android.intent.action.SEND_MULTIPLE".equals(action) && type != null) {
            type.startsWith("image/");
        }
    }

    /**
     * Acts only on request code 1 with a non-empty result. An empty result means the request was
     * interrupted, and code 0 results are ignored here.
     */
    @Override
    public void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        AlertDialog.Builder builder;
        AlertDialog alert;
        if (i == 1) {
            if (iArr.length > 0) {
                for (String str : strArr) {
                    // A rationale being available means the permission was denied without
                    // never-ask-again. Example from 0, with both permissions denied in one result:
                    // the first gives 1, the second gives 2 and shows the dialog. One more such
                    // denial reaches 3 and returns, skipping any permissions left in the loop.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, str)) {
                        Log.e("denied", str);
                        this.permissionDenyCount++;
                        if (this.permissionDenyCount == 2 || this.permissionDenyCount == 3) {
                            if (this.permissionDenyCount == 3) {
                                return;
                            }
                            builder = new AlertDialog.Builder(this);
                            builder.setMessage("You need to allow permission for access media and download files").setCancelable(false).setPositiveButton("Allow", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i2) {
                                    // Allow asks again for write-storage only, with code 1, so the
                                    // answer comes back to this method. The count drops to 1, so
                                    // the next denial shows the dialog again. Deny finishes the
                                    // activity.
                                    dialogInterface.cancel();
                                    ActivityCompat.requestPermissions(Mainact.this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
                                    permissionDenyCount = 1;
                                    recheckPermission = false;
                                }
                            }).setNegativeButton("Deny", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i2) {
                                    finish();
                                }
                            });
                            alert = builder.create();
                            Log.e("kkkkkkkkkkkkk", "alert.isShowing():::1111:::::" + alert.isShowing());
                            alert.show();
                            alert.setCancelable(false);
                        }
                    } else if (ContextCompat.checkSelfPermission(this, str) == PackageManager.PERMISSION_GRANTED) {
                        Log.e("allowed", str);
                    } else {
                        Log.e("set to never ask again", str);
                        // Builds a new dialog only when none is showing, so several permanently
                        // denied permissions in one result share one dialog.
                        if (this.neverAskDialog == null || !this.neverAskDialog.isShowing()) {
                            builder = new AlertDialog.Builder(this);
                            builder.setMessage("You must allow Video to access photos, media and files on your device from Settings");
                            AlertDialog build = builder.setPositiveButton("Go to Settings", new AppSettingsClickListener(this)).setNegativeButton("Cancel", new StoragePermissionDialogListener(this)).create();
                            this.neverAskDialog = build;
                            alert = build;
                            alert.show();
                            alert.setCancelable(false);
                        }
                    }
                }
                return;
            }
            return;
        }
    }

    /**
     * When recheckPermission is set it is cleared first, then checkStoragePermission runs. If it
     * returns false it runs once more, which issues a second request with code 1.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (this.recheckPermission) {
            this.recheckPermission = false;
            if (!checkStoragePermission()) {
                checkStoragePermission();
            }
        }
    }

    /**
     * Sets act_main, which every lookup in initViews depends on, and finds the two banner
     * containers.
     */
    @Override
    public void initData() {
        setContentView(R.layout.act_main);
        googleBanner = (RelativeLayout) findViewById(R.id.google_banner);
        fbBanner = (LinearLayout) findViewById(R.id.fb_banner);
        // Adds regexes to the static AppConstants.videoUrlPatterns, so they live beyond this
        // activity instance.
        AppConstants.videoUrlPatterns.add(".*//vssauth.waqu\\.com/.*/normal\\.mp4.*");
        AppConstants.videoUrlPatterns.add(".*365yg.com.*/video/[a-z]/.*");
        AppConstants.videoUrlPatterns.add(".*hotsoon\\.snssdk\\.com/hotsoon/item/video.*");
        AppConstants.videoUrlPatterns.add(".*music.qqvideo.tc\\.qq\\.com/.*\\.mp4.*");
        AppConstants.videoUrlPatterns.add(".*v7\\.pstatp.com.*/origin/.*");
        AppConstants.videoUrlPatterns.add(".*pstatp.com.*/video/.*");
        AppConstants.videoUrlPatterns.add(".*googlevideo.com.*");
        AppConstants.videoUrlPatterns.add(".*//video.weibo.com/media/.*");
        AppConstants.videoUrlPatterns.add(".*tumblr.com/video_file/.*");
        AppConstants.videoUrlPatterns.add(".*//baobab.kaiyanapp.com.*vid=.*");
        AppConstants.videoUrlPatterns.add("^((?!vmind\\.qqvideo|btrace\\.video|www\\.facebook\\.com|data\\.video\\.qiyi\\.com).)*(\\.mp4|\\.3gp|\\.swf|\\.flv)(?!\\?vframe|%3F|%22%2C|v=).*$");
    }

    /**
     * Binds hotSites into the hot sites list. Color.parseColor throws IllegalArgumentException
     * on an unrecognised string, so every HotSite needs valid colour values.
     */
    public class HotSiteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public Mainact activity = Mainact.this;

        public class HotSiteViewHolder extends RecyclerView.ViewHolder {
            public TextView logoText, nameText;

            public HotSiteViewHolder(View view) {
                super(view);
                logoText = view.findViewById(R.id.logo_tv);
                nameText = view.findViewById(R.id.name_tv);
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // Rows are inflated from bookmark_iteam with the parent for layout params but not
            // attached, since RecyclerView attaches them itself.
            return new HotSiteViewHolder(getLayoutInflater().inflate(R.layout.bookmark_iteam, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            final HotSiteViewHolder viewHolder = (HotSiteViewHolder) holder;
            // Each row draws an oval gradient from top-left to bottom-right, from bgColor1 to
            // bgColor2, behind logoText. logoText shows the whole name upper-cased, and nameText
            // shows it as stored.
            GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TL_BR, new int[]{Color.parseColor(hotSites.get(position).bgColor1), Color.parseColor(hotSites.get(position).bgColor2)});
            gradientDrawable.setShape(GradientDrawable.OVAL);
            gradientDrawable.setCornerRadius(0f);
            viewHolder.logoText.setTextColor(Color.parseColor(hotSites.get(position).textColor));
            viewHolder.logoText.setBackground(gradientDrawable);
            viewHolder.logoText.setText(hotSites.get(position).name.toUpperCase());
            viewHolder.nameText.setText(hotSites.get(position).name);
            // HotSiteClickListener gets this adapter and the position at bind time.
            viewHolder.itemView.setOnClickListener(new HotSiteClickListener(this, position));
        }

        @Override
        public int getItemCount() {
            // Counts straight from the outer activity's hotSites list, with no copy kept in the
            // adapter.
            return hotSites.size();
        }
    }
}
