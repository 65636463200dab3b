/*
 * Shows the saved video site bookmarks as a three-column grid and lets the user add, open, edit
 * and delete them. Reads and writes go through VideoSiteRepository and the video site DAO. Each
 * successful change ends in loadData, which re-reads the table into entries and hands that list to
 * the adapter. A broadcast with action BOOKMARKS_UPDATE, sent for example by
 * SaveHistoryClickListener, triggers the same reload. BookmarkMenu captures long-click positions,
 * and DeleteBookmarkListener and EditBookmarkListener later resolve them against entries by
 * reading this fragment's public fields directly.
 */
package app.channel.ui;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.database.DbManager;
import app.database.repo.VideoSiteRepository;
import app.media.dialog.UrlDialog;
import app.ui.base.BaseFragment;
import app.ui.decor.DividerDecoration;
import app.util.AppUtils;
import selbetec.xvideo.downloader.MyApplication;
import selbetec.xvideo.downloader.R;
import selbetec.xvideo.downloader.act.BookmarkAndHistoryAct;
import selbetec.xvideo.downloader.act.SearchAct;
import selbetec.xvideo.downloader.hd_video.downloader.entities.VideoSiteEntry;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.afollestad.materialdialogs.MaterialDialog;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class BookmarkFragment extends BaseFragment implements View.OnClickListener {

    public RecyclerView recyclerView;
    /**
     * Repository that reads the list and saves new or edited entries; the delete and edit
     * listeners also take its context field.
     */
    public VideoSiteRepository bookmarkStore;
    /**
     * One dialog instance serves both the add flow in onClick and the edit flow in ItemCallback,
     * and each passes its own callback to show.
     */
    public UrlDialog urlDialog;
    /**
     * Current bookmark list; positions from the long-click menu index into this list, so it must
     * stay the same list the adapter shows.
     */
    public List<VideoSiteEntry> entries = new ArrayList<VideoSiteEntry>();

    public BookmarkAdapter bookmarkAdapter;

    @Override
    public void setupData() {
        // Chooses the layout through the inherited layoutResId field.
        layoutResId = R.layout.act_video_site;
        bookmarkStore = new VideoSiteRepository(hostContext);
        urlDialog = new UrlDialog(hostContext);

        IntentFilter bookmarkFilter = new IntentFilter();
        bookmarkFilter.addAction("BOOKMARKS_UPDATE");
        // Registered on the host activity, so BOOKMARKS_UPDATE broadcasts reach bookmarkReceiver
        // while this fragment exists.
        hostActivity.registerReceiver(bookmarkReceiver, bookmarkFilter);
    }

    @Override
    public void onDestroy() {
        // Pairs with the registerReceiver call in setupData.
        hostActivity.unregisterReceiver(bookmarkReceiver);
        super.onDestroy();
    }

    /**
     * Reloads the list when a BOOKMARKS_UPDATE broadcast arrives; any other action passes through
     * the switch without effect.
     */
    public BroadcastReceiver bookmarkReceiver = new BroadcastReceiver() {

        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case "BOOKMARKS_UPDATE":
                    loadData();//从DB刷新
                    break;
            }
        }
    };

    @Override
    public void loadData() {
        // Replaces entries with a fresh read rather than editing it, then gives the new list to
        // the adapter; bookmarkAdapter must already exist from initViews.
        entries = bookmarkStore.getVideoSites();
        bookmarkAdapter.setNewData(entries);
    }


    @Override
    public void setupListeners() {

        // Same read as loadData, followed by the header or empty-state handling below.
        entries = bookmarkStore.getVideoSites();
        bookmarkAdapter.setNewData(entries);

        // A null or empty result counts as no bookmarks.
        if (entries != null && entries.size() > 0) {
            View header = LayoutInflater.from(hostContext).inflate(R.layout.header_bookmark, null);
            bookmarkAdapter.addHeaderView(header);
        } else {
            ((BookmarkAndHistoryAct) hostActivity).viewPager.setCurrentItem(1);
            Toast.makeText(getContext(), "NO bookmarks", Toast.LENGTH_SHORT).show();

        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_add:

                // The dialog is dismissed only after a successful save; on a duplicate url it
                // stays open with a toast, so the user can change the input.
                urlDialog.show(new UrlDialog.Callback() {
                    @Override
                    public void onConfirm(Dialog dialog, String name, String url) {
                        // a failed lookup counts as an existing url
                        boolean exist;
                        try {
                            // Looks up rows whose url column equals the typed url; any match
                            // blocks the add.
                            List<VideoSiteEntry> found = DbManager.getInstance(hostContext).getVideoSiteDao().queryForEq("url", url);
                            exist = found != null && found.size() != 0;
                        } catch (SQLException e) {
                            e.printStackTrace();
                            exist = true;
                        }
                        if (!exist) {
                            bookmarkStore.saveVideoSite(new VideoSiteEntry(name, url));

                            dialog.dismiss();
                            loadData();

                        } else {
                            AppUtils.showToast(hostContext, getResources().getString(R.string.url_exist));
                        }

                    }
                });

                break;
        }
    }

    @Override
    public void initViews() {
        // Wires the add button to onClick above.
        findViewInRoot(R.id.img_add).setOnClickListener(this);

        recyclerView = (RecyclerView) findViewInRoot(R.id.recyclerView);

        // Three columns; BookmarkAdapter sizes each cell to a third of the screen width.
        recyclerView.setLayoutManager(new GridLayoutManager(hostContext, 3));
        recyclerView.addItemDecoration(new DividerDecoration(getResources().getDrawable(R.drawable.shape_recycler_linear_devider)));

        // Starts from whatever entries holds at this point; loadData or setupListeners supplies
        // the stored rows.
        bookmarkAdapter = new BookmarkAdapter(R.layout.adp_main_item, entries);
        recyclerView.setAdapter(bookmarkAdapter);

        //Register item click events
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(hostActivity, SearchAct.class);
                // Reads the url from the adapter's data at the tapped position and passes it to
                // SearchAct under the "URL" extra.
                intent.putExtra("URL", bookmarkAdapter.getData().get(position).url);
                startActivity(intent);
            }
        });

        // Long presses are handled separately by BookmarkMenu.
        recyclerView.addOnItemTouchListener(new BookmarkMenu());
    }


    /**
     * Long click on a bookmark shows the delete / edit menu.
     */
    public class BookmarkMenu extends OnItemLongClickListener {
        /**
         * Exposes the outer fragment, so top-level listeners can reach its fields through
         * ItemCallback.menu.fragment.
         */
        public final BookmarkFragment fragment = BookmarkFragment.this;

        @Override
        public void onSimpleItemLongClick(BaseQuickAdapter adapter, View view, final int position) {
            // Builds a two-item menu. The item order matters because ItemCallback maps index 0 to
            // delete and any other index to edit.
            MaterialDialog.Builder builder = new MaterialDialog.Builder(hostActivity);
            builder.title(R.string.more_operation);
            CharSequence[] items = {getResources().getString(R.string.delete),
                    getResources().getString(R.string.edit)};
            builder.items(items);
            // The position is fixed here at long-click time and used later, when an item is
            // picked.
            MaterialDialog.ListCallback itemCallback = new ItemCallback(position);
            builder.itemsCallback(itemCallback);
            builder.show();
        }

        /**
         * Carries the long-pressed position from the menu to the delete or edit listener.
         */
        public class ItemCallback implements MaterialDialog.ListCallback {
            /**
             * Back reference that DeleteBookmarkListener and EditBookmarkListener follow to reach
             * the fragment.
             */
            public final BookmarkMenu menu = BookmarkMenu.this;
            public final int position;

            public ItemCallback(int position) {
                this.position = position;
            }

            @Override
            public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                if (which == 0) {
                    // Deletes at once, without a confirmation; onClick is called directly with a
                    // null action, which DeleteBookmarkListener does not read.
                    new DeleteBookmarkListener(this, position).onClick(dialog, null);
                } else {
                    // Reuses the shared url dialog; EditBookmarkListener writes the change to the
                    // row at this position.
                    urlDialog.show(new EditBookmarkListener(this, position));
                }
            }
        }
    }


    /**
     * Binds each VideoSiteEntry to one grid cell that shows its name.
     */
    public class BookmarkAdapter extends BaseQuickAdapter<VideoSiteEntry, BaseViewHolder> {

        public BookmarkAdapter(int layoutResId, @Nullable List<VideoSiteEntry> data) {
            super(layoutResId, data);
        }


        @Override
        public void convert(BaseViewHolder helper, VideoSiteEntry item) {
            helper.setText(R.id.text, item.name);
            TextView textView = helper.getConvertView().findViewById(R.id.text);

            textView.setBackgroundColor(getResources().getColor(R.color.colorPrimary));

            // Cell side = (screenWidth − AppUtils.dpToPx(hostContext, 6.0F)) / 3, using integer division.
            // For example, a screen of 1080 and a dpToPx result of 18 give (1080 − 18) / 3 = 354.
            int width = MyApplication.getInstance().screenWidth - AppUtils.dpToPx(hostContext, 6.0F);
            width /= 3;

            // Equal width and height make each cell square.
            textView.setLayoutParams(new LinearLayout.LayoutParams(width, width));
        }
    }
}
