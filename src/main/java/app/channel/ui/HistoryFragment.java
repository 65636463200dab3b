/*
 * Reads the search history table, keeps at most the last five rows in reverse order and shows them
 * in a vertical list. Each bind builds separate save, delete and open listeners for the row's
 * entry. These listeners reach back to the fragment through HistoryAdapter.fragment to reload the
 * list or start activities.
 */
package app.channel.ui;

import android.util.Log;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.database.DbManager;
import app.ui.base.BaseFragment;
import selbetec.xvideo.downloader.R;
import selbetec.xvideo.downloader.hd_video.downloader.entities.SearchHistoryEntry;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.DaoManager;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HistoryFragment extends BaseFragment {
    public ArrayList<SearchHistoryEntry> history = new ArrayList();
    public HistoryAdapter historyAdapter;
    public RecyclerView recyclerView;

    @Override
    public void setupData() {
        layoutResId = R.layout.frag_history;
    }

    @Override
    public void loadData() {
        DbManager dbManager = DbManager.getInstance(hostContext);
        ArrayList list;
        // Holds the shared DbManager instance's monitor during the read, so it does not interleave
        // with other code synchronized on that instance.
        synchronized (dbManager) {
            try {
                // Builds a DAO for SearchHistoryEntry on the helper's connection source and reads
                // every row.
                Dao dao = DaoManager.createDao(dbManager.dbHelper.getConnectionSource(), SearchHistoryEntry.class);
                list = (ArrayList) dao.query(dao.queryBuilder().prepare());
                // With five or more rows, the loop walks backwards from the end and keeps exactly
                // five. For seven rows it adds indices 6, 5, 4, 3 and 2, then stops when index
                // reaches 1, which is below 7 − 5 = 2.
                if (list.size() >= 5) {
                    ArrayList reversed = new ArrayList<>();
                    int index = list.size();
                    while (true) {
                        index--;
                        if (index < list.size() - 5) {
                            list = reversed;
                            break;
                        }
                        reversed.add(list.get(index));
                    }
                } else {
                    // Fewer than five rows are reversed whole, so they too come newest first
                    Collections.reverse(list);
                }
            } catch (SQLException e) {
                Log.e("devlog", e.getMessage());
                // On a database error the list becomes null, and null is what history and the
                // adapter receive.
                list = null;
            }
        }
        history = list;
        // historyAdapter must exist from initViews before this runs.
        historyAdapter.setNewData(list);
    }

    @Override
    public void initViews() {
        recyclerView = (RecyclerView) findViewInRoot(R.id.recyclerView);

        recyclerView.setLayoutManager(new LinearLayoutManager(hostContext, LinearLayoutManager.VERTICAL, false));
        // Starts from the empty history list; loadData replaces it.
        historyAdapter = new HistoryAdapter(R.layout.adp_history, history);
        recyclerView.setAdapter(historyAdapter);
    }

    public class HistoryAdapter extends BaseQuickAdapter<SearchHistoryEntry, BaseViewHolder> {
        /**
         * Lets the listener classes reach this fragment's context, hostContext and loadData.
         */
        public final HistoryFragment fragment = HistoryFragment.this;

        public HistoryAdapter(int layoutResId, @Nullable List<SearchHistoryEntry> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(final BaseViewHolder helper, final SearchHistoryEntry item) {
            helper.setText(R.id.text_history, item.str);
            // A fresh listener on each bind captures this item, so taps act on the entry the row
            // currently shows.
            helper.getConvertView().findViewById(R.id.img_save).setOnClickListener(new SaveHistoryClickListener(this, item));
            helper.getConvertView().findViewById(R.id.img_delete).setOnClickListener(new DeleteHistoryClickListener(this, item));
            helper.getView(R.id.root).setOnClickListener(new OpenHistoryClickListener(this, item));
        }
    }
}
