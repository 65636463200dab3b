/*
 * Fragment screen that lists downloaded videos whose files are still on disk, newest first.
 * loadData shows a loading view, then a worker thread reads the download database, keeps completed
 * entries whose file exists, and swaps in the download manager's live copy of each. It then posts
 * message 1 to the handler, which binds the list to the adapter or shows the empty layout. The
 * isLoading flag and the shared videos list link the thread and the handler. Reloads come when the
 * fragment becomes visible, on the download-complete broadcast, after a confirmed delete and from
 * some handler messages.
 */
package app.channel.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.format.Formatter;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import selbetec.xvideo.downloader.R;
import selbetec.xvideo.downloader.act.SearchAct;
import selbetec.xvideo.downloader.hd_video.downloader.entities.DownloadEntry;
import selbetec.xvideo.downloader.view.EasyProgressView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import ads.mediation.loader.AdsLoader;

import app.ui.base.BaseFragment;
import app.ui.decor.DividerDecoration;
import app.database.DbManager;
import app.database.repo.ContextHolder;
import app.download.DownloadFileManager;
import app.download.DownloadManager;
import app.download.observer.DownloadNotifier;
import app.log.AppLog;
import app.util.AppUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LocalVideoFragment
        extends BaseFragment implements View.OnClickListener
{
    public RecyclerView recyclerView;
    /**
     * Replaced as a whole by the loader thread. The adapter is built over the list held at its
     * construction, so later loads hand the new list over through setNewData.
     */
    public List<DownloadEntry> videos = new ArrayList<>();
    public boolean isLoading;
    public VideoAdapter videoAdapter;
    public EasyProgressView progressView;
    public RelativeLayout emptyLayout;
    public ContextHolder contextHolder;
    /**
     * Read only by the handler's default branch, which dismisses it when it is showing and then
     * reloads.
     */
    public MaterialDialog dialog;
    public DownloadManager downloadManager;

    /**
     * Dismissed by handler messages 3 (save failed) and 9 (saved to album).
     */
    public MaterialDialog saveDialog;

    /**
     * Created with no looper argument, so it runs on the looper of the thread that makes the
     * fragment. The loader thread posts here so that views are only touched on that thread.
     * Message 1 ends a load, 3 and 9 report a save result, 5 reloads, and any other code closes an
     * open dialog and reloads.
     */
    public Handler handler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            super.handleMessage(msg);
            switch(msg.what)
            {

                // Sent by the loader thread once the filtered, reversed list is in videos;
                // clearing isLoading here lets the next loadData call run.
                case 1:
                    progressView.stopLoading();
                    isLoading = false;
                    // An empty result shows the empty layout and returns at once, so the adapter
                    // is left as it was and the trailing log is skipped.
                    if(videos.size() == 0)
                    {
                        emptyLayout.setVisibility(View.VISIBLE);
                        return;
                    }
                    else
                    {
                        Log.e("kkkkkkkkkkkkkk","i adapter::"+videoAdapter);
                        // The first non-empty load builds the adapter over the current list. The
                        // listener is created after the adapter is assigned, so the adapter field
                        // it captures is not null.
                        if (videoAdapter == null)
                        {
                           videoAdapter = new VideoAdapter(R.layout.layout_video_item);
                            videoAdapter.itemActionListener = new ItemActionListener()
                            {
                            };

                            Log.e("kkkkkkkkkkkkkk","i mRecyclerView::"+msg.what);
                            recyclerView.setAdapter(videoAdapter);
                        }
                        else
                        {

                            // Later loads point the existing adapter at the new list, which the
                            // loader thread replaced.
                            videoAdapter.setNewData(videos);
                        }
                        // Runs on both paths, so the adapter is set on the list again before the
                        // list is made visible.
                        recyclerView.setAdapter(videoAdapter);
                        Log.e("kkkkkkkkkkkkkk","i mRecyclerView   1111::"+msg.what);
                        recyclerView.setVisibility(View.VISIBLE);
                    }
                    break;
                // Java matches case labels regardless of their order, so this branch takes every
                // code other than 1, 3, 5 and 9. It reloads only when a dialog is open.
                default:
                    if (dialog != null && dialog.isShowing())
                    {
                        dialog.dismiss();
                        loadData();
                    }
                    break;
                // Save failure: close the save dialog and tell the user.
                case 3:
                    saveDialog.dismiss();
                    AppUtils.showLongToast(hostContext, "save failed");
                    break;
                case 9:
                    AppUtils.showLongToast(hostContext, getResources().getString(R.string.saved_to_alum));
                    saveDialog.dismiss();
                    break;
                // Message 5 reloads with no dialog check, unlike the default branch.
                case 5:
                    loadData();
                    break;
            }
            Log.e("sssssssss","ACTION.DOWNLOAD_COMPLETE:::::111111:::::"+msg.what);


        }
    };
    /**
     * Binds the title, empty, list and progress views from the inflated root, and gives the list a
     * vertical layout with a divider drawable. It also routes the disclaimer and add-video buttons
     * to onClick and loads a native ad into its container.
     */
    @Override
    public void initViews()
    {

        backButton = (ImageButton) findViewInRoot(R.id.title_back);
        titleView = (TextView) findViewInRoot(R.id.title_text);
        actionIcon = (ImageView) findViewInRoot(R.id.title_action);
        emptyLayout = (RelativeLayout) findViewInRoot(R.id.empty_layout);
        recyclerView = (RecyclerView) findViewInRoot(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(hostContext, RecyclerView.VERTICAL, false));
        Drawable drawable = getResources().getDrawable(
                R.drawable.shape_recycler_linear_devider);
        recyclerView
                .addItemDecoration(new DividerDecoration(drawable));
        progressView = (EasyProgressView) findViewInRoot(
                R.id.progressView);
        findViewInRoot(R.id.text_disclaimer_of_liability_rela)
                .setOnClickListener(this);
        findViewInRoot(R.id.add_video).setOnClickListener(this);


        LinearLayout adsLayout = (LinearLayout) findViewInRoot(R.id.ads_nfb);
        AdsLoader.getInstance(getActivity()).showNativeAd(adsLayout);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Only RESULT_OK is handled; any other result code returns at once.
        if (resultCode != Activity.RESULT_OK) { return; }
        switch (requestCode)
        {

            case 1:
            {
                String folderName = data.getStringExtra("FOLDER_NAME");
                break;
            }
        }
    }

    /**
     * Stops the loading animation and unregisters the receiver that setupData registered on the
     * host activity, so the two calls stay paired.
     */
    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        progressView.stopLoading();
        hostActivity.unregisterReceiver(downloadReceiver);
    }
    /**
     * Reloads each time the fragment becomes visible. loadData ignores the call until emptyLayout
     * is bound and while a load is running.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser)
    {
        super.setUserVisibleHint(isVisibleToUser);
        Log.e("kkkkkkkkkkkkkk","setuservuisible hint::"+isVisibleToUser);
        if (isVisibleToUser)
        {
            loadData();
        }

    }
    /**
     * Sets the layout, creates the context holder and a fresh list, and changes the status bar
     * window flags. It then registers downloadReceiver for the download-complete action, which
     * onDestroyView later unregisters.
     */
    @Override
    public void setupData()
    {
        layoutResId = R.layout.act_video_folder;
        contextHolder = new ContextHolder(hostContext);
        videos = new ArrayList<DownloadEntry>();
        Window window = hostActivity.getWindow();
        window.clearFlags(
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(
                WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        downloadManager = DownloadManager.getInstance(hostActivity);
        IntentFilter filter = new IntentFilter("com.xvideo.downloader.photoediting.DOWNLOAD_COMPLETE");
        filter.addAction("com.xvideo.downloader.photoediting.DOWNLOAD_COMPLETE");
        hostActivity.registerReceiver(downloadReceiver, filter);
    }

    @Override
    @SuppressLint({"WrongConstant"})
    public void loadData()
    {
        // isLoading makes overlapping calls no-ops. It is set here, once the views are bound, and
        // cleared only by handler message 1.
        if (!isLoading)
        {
            // emptyLayout is null until initViews has run, so an early call does nothing and
            // leaves isLoading false.
            if (emptyLayout != null)
            {
                isLoading = true;
                emptyLayout.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                progressView.setVisibility(View.VISIBLE);
                // start the loading animation
                if (progressView.getVisibility() == View.VISIBLE)
                {
                    progressView.errorView.setVisibility(View.GONE);
                    progressView.emptyView.setVisibility(View.GONE);
                    progressView.loadingView.setVisibility(View.VISIBLE);
                    progressView.loadingView.startAnimation(progressView.loadingAnimation);
                }
                getString(R.string.default_folder);
                new Thread(new Runnable()
                {
                    public void run()
                    {
                        // The database singleton is reached through the context chained via the
                        // DownloadManager and DownloadNotifier singletons.
                        DbManager db = DbManager.getInstance(DownloadNotifier.getInstance(
                                DownloadManager.getInstance(hostContext).context).context);
                        ArrayList<DownloadEntry> list = new ArrayList<>();
                        ArrayList<DownloadEntry>list1 = db.getDownloads();

                        // Keeps only completed entries whose file, resolved by name through
                        // DownloadFileManager, still exists. Entries whose file is missing are
                        // logged and left out of the list, but are still in the database.
                        if(list1 !=null && list1.size() >0){
                            for(DownloadEntry entry1 : list1){
                                if(entry1.status == DownloadEntry.Status.completed){
                                    File file = new File(DownloadFileManager.getInstance().getFile(entry1.name).toString());
                                    if(file.exists()){
                                        list.add(entry1);
                                    }else {
                                        AppLog.log("Not  exists");

                                        AppLog.log("entry.name===="+entry1.name);

                                    }
                                }

                            }
                        }

                        // Reversal puts the database's last rows first; for example, rows A, B, C
                        // are shown as C, B, A.
                        videos = list;
                        Collections.reverse(videos);


                        AppLog.log("文件个数==="+videos.size());
                        // Each entry is replaced in place by the download manager's copy with the
                        // same id, when one exists, so the size and order of the list stay the
                        // same.
                        for (int i = 0; i < videos.size(); i++)
                        {
                            DownloadEntry proEntry = downloadManager
                                    .queryDownload(videos.get(i).id);
                            if (proEntry != null)
                            {
                                videos.remove(i);
                                videos.add(i, proEntry);
                            }
                        }
                        // Adds a 500 ms pause before the result is posted, so the loading view
                        // stays up at least that long even for a fast query.
                        try
                        {
                            Thread.sleep(500L);
                        }
                        catch (InterruptedException e)
                        {
                            e.printStackTrace();
                        }
                        Log.e("kkkkkkkkkkkkkk","i handler   1111::");
                        // Hands the result to the main thread through message 1. Until it arrives,
                        // isLoading stays true and further loads are ignored.
                        handler.sendEmptyMessage(1);
                    }
                }).start();
            }
        }
    }
    /**
     * Carries the adapter to the rename, delete and share sheet actions that MoreClickListener
     * builds.
     */
    public class ItemActionListener
    {
        // made right after videoAdapter, so it reaches the adapter whose rows it serves
        public final VideoAdapter adapter = videoAdapter;
    }


    /**
     * Only the add-video button acts: it opens the search screen and finishes the host activity,
     * so this screen is not returned to by going back.
     */
    @Override
    public void onClick(View push_btn_view)
    {
        if (push_btn_view.getId() == R.id.add_video)
        {
            Intent intent = new Intent(hostActivity, SearchAct.class);
            startActivity(intent);
            hostActivity.finish();
        }
    }

    /**
     * On the download-complete broadcast it reloads the list and shows a toast. If a load is
     * already running the reload is skipped, but the toast still shows.
     */
    public BroadcastReceiver downloadReceiver = new BroadcastReceiver()
    {
        public void onReceive(Context context, Intent intent)
        {
            if ("com.xvideo.downloader.photoediting.DOWNLOAD_COMPLETE".equals(intent.getAction()))
            {
                loadData();
                Toast.makeText(hostContext,"Download completed",Toast.LENGTH_SHORT).show();
                Log.e("sssssssss","ACTION.DOWNLOAD_COMPLETE:::::2222222222:::::"+backButton);
            }
        }
    };


    /**
     * Binds DownloadEntry rows. Its data starts as the videos list passed to the base adapter at
     * construction.
     */
    public class VideoAdapter extends BaseQuickAdapter
    {
        public ItemActionListener itemActionListener;
        // the owning fragment, reached by the item listeners
        final LocalVideoFragment fragment = LocalVideoFragment.this;

        public VideoAdapter(int layoutResId)
        {
            super(layoutResId, videos);
        }

        /**
         * A tap on the row plays the file and a long press asks to delete it. The overflow icon
         * opens the more-actions sheet and the delete icon asks to delete. Glide loads a 100 by
         * 100 thumbnail from the file path.
         */
        @Override
        public void convert(BaseViewHolder helper, Object item)
        {
            final DownloadEntry entry = (DownloadEntry) item;
            final RelativeLayout root = helper.getConvertView().findViewById(R.id.root);
            final ImageView img = helper.getConvertView().findViewById(R.id.img);
            final ImageView img_video_more = helper.getConvertView().findViewById(R.id.img_video_more);
            final ImageView del_icon = helper.getConvertView().findViewById(R.id.delete_icon1);
            final TextView   name        = helper.getConvertView().findViewById(R.id.video_name);
            final TextView size = helper.getConvertView().findViewById(R.id.video_size);

            // The same name-to-file lookup the loader uses to filter entries, so each row points
            // at a file that existed when the list was loaded.
            File downloadFile = DownloadFileManager.getInstance().getFile(entry.name);
            Log.e("hhhhhhhhhhhhhhh", "pathname::::downloadFile.downloadFile()::::" + downloadFile);
            root.setOnClickListener(new PlayClickListener(this,entry,downloadFile));

           root.setOnLongClickListener(new DeleteLongClickListener(this,entry));

            Log.e("hhhhhhhhhhhhhhh", "pathname::::downloadFile.222222()::::" + downloadFile.getPath());

            Glide

                    .with(hostContext)

                    .load(downloadFile.getAbsolutePath())

                    .override(100, 100)

                    .into(img);

            // totalLength in bytes, shown as a short, rounded, human-readable size.
            size.setText(Formatter.formatShortFileSize(hostContext, entry.totalLength));

            name.setText(entry.name);
            // The listener is given the holder rather than the entry and reads the holder's layout
            // position only when clicked.
            img_video_more.setOnClickListener(new MoreClickListener(this,helper));

            del_icon.setOnClickListener(new DeleteClickListener(this,entry));
        }
    }



    /**
     * Shows a prompt with confirm and cancel buttons. Confirm deletes the entry through
     * DownloadManager with the flag true, shows a toast and reloads the list. Cancel has no
     * callback of its own.
     */
    public void showDeleteConfirm(DownloadEntry entry) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(hostActivity);
        builder.title(R.string.prompt);
        builder.content(R.string.are_you_sure_you_want_to_delete_this_video);
        builder.positiveText(R.string.confirm);
        builder.onPositive(new MaterialDialog.SingleButtonCallback() {

            @Override
            public void onClick(MaterialDialog dialog, DialogAction action) {
                DownloadManager.getInstance(hostContext).deleteDownload(true, entry);
                Toast.makeText(getContext(),"Delete video Sucessfully",Toast.LENGTH_SHORT).show();
                loadData();
            }
        });
        builder.negativeText(R.string.cancel).show();

    }



}
