/*
 * Shows the app's download entries in a list and keeps each row's progress, speed and status
 * current. loadData reads every stored entry on a worker thread, swaps in the manager's live
 * copies, and posts the list to the handler, which installs it and builds a fresh adapter on the
 * main thread. A completion broadcast and a download observer keep the list fresh: the observer is
 * added in onStart and removed in onStop, and the receiver is registered in setupData and
 * unregistered in onDestroy. Edit mode adds checkboxes, select-all and bulk delete; each row also
 * has its own delete dialog and a start/pause/resume button. downloadEntries is shared by the
 * handler, the adapter, the click handlers and the observer.
 */
package app.channel.ui;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.text.format.Formatter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import app.ui.base.BaseFragment;
import app.download.observer.DownloadNotifier;
import app.download.observer.DownloadObserver;
import app.download.DownloadFileManager;
import app.download.DownloadManager;
import app.log.AppLog;
import ads.mediation.loader.AdsLoader;
import com.bumptech.glide.Glide;

import selbetec.xvideo.downloader.R;
import selbetec.xvideo.downloader.hd_video.downloader.core.DownloadService;
import selbetec.xvideo.downloader.hd_video.downloader.entities.DownloadEntry;
import selbetec.xvideo.downloader.view.EasyProgressView;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

public class DownloadManageFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Replaced by a new instance every time the handler installs a loaded list, so edit mode, the
     * selection count and the tracked checkboxes start over after each load.
     */
    public DownloadAdapter adapter;
    public ImageView deleteImage;
    public ListView listView;
    public RelativeLayout deleteLayout;
    public Button selectAllButton;
    public LinearLayout bottomLayout;
    public RelativeLayout noDataLayout;
    public EasyProgressView progressView;

    public TextView deleteText, deleteCountText;
    /**
     * Starts empty and is swapped for the loaded list on each load message; rows, click handlers
     * and the observer all read and change this same list in place.
     */
    public ArrayList<DownloadEntry> downloadEntries = new ArrayList<>();

    @Override
    public void onDestroy() {
        // Pairs with the registerReceiver call in setupData.
        hostActivity.unregisterReceiver(downloadReceiver);
        super.onDestroy();
    }

    @Override
    public void onStop() {
        // Pairs with the addObserver call in onStart, so no updates reach the list while the
        // fragment is stopped.
        DownloadNotifier.getInstance(downloadManager.context).deleteObserver(downloadObserver);
        super.onStop();
    }

    @Override
    public void onStart() {
        // From here on, progress updates reach downloadObserver, which posts them to the handler.
        DownloadNotifier.getInstance(downloadManager.context).addObserver(downloadObserver);
        super.onStart();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.e("kkkkkkkkkkkkkk", "setUserVisibleHint:: hint::" + isVisibleToUser);
        // Every time the fragment is reported visible, the list is loaded again from the download
        // manager.
        if (isVisibleToUser) {
            loadData();
        }
    }

    public DownloadManager downloadManager;

    @Override
    public void setupData() {
        // The row control buttons, the loader thread and the observer hooks in onStart and onStop
        // all use this manager. It is assigned only here.
        downloadManager = DownloadManager.getInstance(hostActivity);
        layoutResId = R.layout.act_download_manage;
        // Pairs with the unregisterReceiver call in onDestroy; downloadReceiver reloads the list
        // when this action arrives.
        hostActivity.registerReceiver(downloadReceiver, new IntentFilter("com.xvideo.downloader.photoediting.DOWNLOAD_COMPLETE"));


    }



    @Override
    public void loadData() {
        AppLog.debug("FragmentVideoDownloadingtime1===" + System.currentTimeMillis());
        // Without a host context nothing is loaded, and the list keeps whatever it last showed.
        if (hostContext != null) {
            new Thread(new Runnable() {
                public void run() {
                    // Runs off the main thread on a list of its own; the views read it only once
                    // the handler message below hands it over on the main thread.
                    ArrayList<DownloadEntry> entries = DownloadManager.getInstance(hostContext).getAllEntries();
                    // swap in the live in-memory entries so their status stays current
                    for (int i = 0; i < entries.size(); i++) {
                        // When the manager returns a live entry for this id, it replaces the
                        // stored one in the same slot. Removing it and adding it back at i keeps
                        // the order and the size, so the loop index stays valid.
                        DownloadEntry de = downloadManager.queryDownload(entries.get(i).id);
                        if (de != null) {
                            entries.remove(i);
                            entries.add(i, de);
                        }
                    }

                    // Message code 1 carries the list. The handler was created with the fragment,
                    // so it handles the message on that thread's looper.
                    handler.obtainMessage(1, entries).sendToTarget();
                }
            }).start();

            AppLog.debug("FragmentVideoDownloadingtime2===" + System.currentTimeMillis());
        }

    }

    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @SuppressLint("WrongConstant")
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only code 1, a loaded list, is handled; any other message is ignored.
            if (1 == msg.what) {
                downloadEntries = (ArrayList<DownloadEntry>) msg.obj;
                // A null or empty result hides the delete icon and shows the no-data layout
                // instead.
                if (downloadEntries == null || downloadEntries.size() == 0) {

                    deleteImage.setVisibility(View.GONE);
                    noDataLayout.setVisibility(View.VISIBLE);

                } else {
                    deleteImage.setVisibility(View.VISIBLE);
                    noDataLayout.setVisibility(View.GONE);
                }
                // The new adapter starts with editMode 0, selectedCount 0 and allSelected false,
                // whatever the old adapter held.
                adapter = new DownloadAdapter();
                listView.setAdapter(adapter);
            }

        }
    };


    @Override
    public void onClick(View v) {
        // Handles the three views that initViews wires to this listener: select-all, the delete
        // bar and the edit-mode icon.
        switch (v.getId()) {
            case R.id.btn_all_select:
                // Toggles the selection. Clearing writes isChecked false to every entry; otherwise
                // every entry is marked and the count becomes the list size, so 5 entries give a
                // count of 5. setAllChecked saves each entry through the manager.
                if (adapter.allSelected) {
                    adapter.setAllChecked(false);
                    adapter.selectedCount = 0;
                    // Only checkboxes collected while rows were bound in edit mode are updated
                    // here; the rest take their state from entry.isChecked when
                    // notifyDataSetChanged rebinds them.
                    for (CheckBox cb : adapter.checkedBoxes) {
                        cb.setSelected(false);
                    }
                } else {
                    adapter.setAllChecked(true);
                    adapter.selectedCount = adapter.getCount();
                    for (CheckBox cb : adapter.checkedBoxes) {
                        cb.setSelected(true);
                    }
                }
                // The label flips between select-all and cancel. The counter reads "(0)" in the
                // dimmed white04 colour, or "(n)" in white when every row is selected.
                if (!adapter.allSelected) {
                    selectAllButton.setText(getResources().getString(R.string.all_select));
                    deleteCountText.setText("(0)");
                    deleteCountText.setTextColor(getResources().getColor(R.color.white04));
                    deleteText.setTextColor(getResources().getColor(R.color.white04));
                } else {
                    selectAllButton.setText(getResources().getString(R.string.cancel_all_select));
                    int a = adapter.getCount();

                    deleteCountText.setText("(" + a + ")");
                    deleteCountText.setTextColor(getResources().getColor(R.color.white));
                    deleteText.setTextColor(getResources().getColor(R.color.white));
                }


                adapter.notifyDataSetChanged();
                break;

            case R.id.delete_rela:
                // Bulk delete runs only when at least one entry has been checked.
                if (adapter.selectedCount > 0) {
                    Log.e("ssssssssssss", "delete:::::::::" + adapter.selectedCount);

                    DownloadService downloadService = null;
                    DownloadServiceHolder downloadded_fragment = new DownloadServiceHolder();
                    Log.e("ssssssssssss", "downloadded_fragment.mService:::::::::" + downloadded_fragment.mService);
                    // The service comes from a new DownloadServiceHolder. When its mService is
                    // null, no entry is deleted, but the checkbox set, the counter and the checks
                    // below are still reset.
                    if (downloadded_fragment.mService != null) {
                        downloadService = downloadded_fragment.mService;
                    }
                    Log.e("ssssssssssss", "downloadService:::::::::" + downloadService);

                    if (downloadService != null) {

                        // Deleting while walking the list: i-- and l-- keep the index on the
                        // element that moved into slot i and shrink the bound. Example with [A*,
                        // B, C*]: A is removed, i goes back to 0 and l to 2, B is skipped, C is
                        // removed at i=1, and the loop ends.
                        for (int i = 0, l = downloadEntries.size(); i < l; i++) {
                            if (downloadEntries.get(i).isChecked) {
                                downloadService.deleteDownload(downloadEntries.get(i));
                                Log.e("ssssssssssss", "mDownloadEntries:::::::::" + adapter.selectedCount);
                                downloadEntries.remove(i);
                                i--;
                                l--;
                            }
                        }

                    }
                    // A CopyOnWriteArraySet iterates a snapshot, so boxes can be removed during
                    // this loop without a ConcurrentModificationException.
                    for (CheckBox cb : adapter.checkedBoxes) {
                        if (cb.isChecked()) {
                            adapter.checkedBoxes.remove(cb);
                        }
                    }
                    // The counter is reset to "(0)", so the dimmed colours are the ones applied
                    // just below.
                    adapter.selectedCount = 0;

                    deleteCountText.setText("(0)");
                    if (adapter.selectedCount == 0) {
                        deleteCountText.setTextColor(getResources().getColor(R.color.white04));
                        deleteText.setTextColor(getResources().getColor(R.color.white04));
                    } else {
                        deleteCountText.setTextColor(getResources().getColor(R.color.white));
                        deleteText.setTextColor(getResources().getColor(R.color.white));
                    }
                    // Clears isChecked on the remaining entries and saves each one before the rows
                    // rebind.
                    adapter.setAllChecked(false);
                    adapter.notifyDataSetChanged();
                }
                break;
            case R.id.img_dowbload_delete:
                if (adapter != null) {
                    // Shows the checkbox of the most recently bound row, then clears all checks
                    // and the count before switching mode.
                    adapter.checkBox.setVisibility(View.VISIBLE);
                    adapter.setAllChecked(false);
                    adapter.selectedCount = 0;
                    deleteCountText.setText("(0)");
                    // editMode alternates between 0 and 1. Mode 1 shows the bottom action bar and
                    // marks the delete icon as selected; mode 0 hides the bar again.
                    if (adapter.editMode == 1) {
                        adapter.editMode = 0;
                        bottomLayout.setVisibility(View.INVISIBLE);
                        deleteImage.setSelected(false);
                    } else {
                        adapter.editMode = 1;
                        bottomLayout.setVisibility(View.VISIBLE);
                        deleteImage.setSelected(true);
                    }
                    adapter.notifyDataSetChanged();
                }
                break;
        }
    }

    public BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Any broadcast with the completion action triggers a full reload of the list.
            if ("com.xvideo.downloader.photoediting.DOWNLOAD_COMPLETE".equals(intent.getAction())) {
                loadData();
            }
        }
    };

    @Override
    public void initViews() {
        deleteImage = (ImageView) findViewInRoot(R.id.img_dowbload_delete);
        LinearLayout nativeLayout = (LinearLayout) findViewInRoot(R.id.ads_nfb);
        // Loads a native ad into the ads_nfb container on the screen.
        AdsLoader.getInstance(getActivity()).showNativeAd(nativeLayout);
        deleteImage.setOnClickListener(this);
        listView = (ListView) findViewInRoot(R.id.listview);
        selectAllButton = (Button) findViewInRoot(R.id.btn_all_select);
        selectAllButton.setOnClickListener(this);
        bottomLayout = (LinearLayout) findViewInRoot(R.id.bottom);
        progressView = (EasyProgressView) findViewInRoot(R.id.progressView);
        deleteLayout = (RelativeLayout) findViewInRoot(R.id.delete_rela);
        deleteLayout.setOnClickListener(this);
        deleteText = (TextView) findViewInRoot(R.id.delete);
        deleteCountText = (TextView) findViewInRoot(R.id.delete_count);
        noDataLayout = (RelativeLayout) findViewInRoot(R.id.rela_nodata);
    }

    /**
     * Reads the fragment's downloadEntries directly, so any change to that list shows after
     * notifyDataSetChanged or a direct getView rebind.
     */
    public class DownloadAdapter extends BaseAdapter {

        /**
         * Both fields hold the views of the row bound most recently; each getView call overwrites
         * them.
         */
        public ImageView cancelButton;
        public CheckBox checkBox;
        /**
         * Collects row checkboxes while edit mode is on; select-all and bulk delete walk this set.
         */
        public CopyOnWriteArraySet<CheckBox> checkedBoxes = new CopyOnWriteArraySet<>();
        /**
         * Raised or lowered by one on each checkbox toggle and set directly by select-all and
         * delete; the delete counter shows this value.
         */
        public int selectedCount = 0;
        public boolean allSelected = false;
        /**
         * 0 hides the row checkboxes; any other value shows them. onClick switches it between 0
         * and 1.
         */
        public int editMode = 0;



        /**
         * Sets isChecked on every entry and saves each one with updateDownloadEntry, one write per
         * entry.
         */
        public void setAllChecked(boolean allSelected) {
            this.allSelected = allSelected;
            if (allSelected) {
                for (DownloadEntry de : downloadEntries) {
                    de.isChecked = true;
                    DownloadManager.getInstance(hostContext).updateDownloadEntry(de);
                }
            } else {
                for (DownloadEntry de : downloadEntries) {
                    de.isChecked = false;
                    DownloadManager.getInstance(hostContext).updateDownloadEntry(de);
                }
            }

        }

        @Override
        public int getCount() {
            return downloadEntries.size();
        }

        @Override
        public Object getItem(int position) {

            return downloadEntries.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position serves as the item id, so ids shift when entries are removed.
            return position;
        }

        @SuppressLint("WrongConstant")
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View view = convertView;
            DownloadEntry.Status error = DownloadEntry.Status.error;
            DownloadEntry.Status PAUSED = DownloadEntry.Status.paused;
            // A recycled row view is reused as it is; all child views are looked up again and
            // rebound for the current position.
            if (view == null) {
                view = LayoutInflater.from(hostContext).inflate(R.layout.adp_download_manage_item, null);
            }
            checkBox = view.findViewById(R.id.checkBox1);
            cancelButton = view.findViewById(R.id.btn_downloadcancle);
            TextView nameText = view.findViewById(R.id.text_name);
            ProgressBar progressBar = view.findViewById(R.id.progressBar);
            TextView progressText = view.findViewById(R.id.text_progress);
            TextView speedText = view.findViewById(R.id.text_speed);
            final ImageView controlButton = view.findViewById(R.id.btn_download_control);
            ImageView img = view.findViewById(R.id.img);
            final DownloadEntry entry = downloadEntries.get(position);
            // The thumbnail is loaded from the file named after the entry and scaled to 100 by
            // 100.
            File f = DownloadFileManager.getInstance().getFile(entry.name);
            Log.e("hhhhhhhhhhhhhhh", "pathname::::downloadFile::::" + f);
            Log.e("hhhhhhhhhhhhhhh", "pathname::::downloadFile.getPath()::::" + f.getPath());

            Glide.with(hostContext).load(f.getAbsolutePath()).override(100, 100)
                    .into(img);
            // The checkbox's selected state, not its checked state, mirrors entry.isChecked as the
            // visible mark.
            if (entry.isChecked) {
                checkBox.setSelected(true);
            } else {
                checkBox.setSelected(false);
            }
            if (editMode == 0) {
                checkBox.setVisibility(View.GONE);
            } else {
                if (!checkedBoxes.contains(checkedBoxes)) {
                    this.checkedBoxes.add(this.checkBox);
                }
                checkBox.setVisibility(View.VISIBLE);
            }
            // The listener is replaced on every bind, so a recycled checkbox only toggles the
            // entry it currently shows. The toggle follows entry.isChecked, not the isSelected
            // argument. Example: with two entries checked, checking a third gives "(3)" in white,
            // and unchecking all three gives "(0)" dimmed.
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isSelected) {
                    if (entry.isChecked) {
                        buttonView.setSelected(false);
                        entry.isChecked = false;
                        selectedCount--;
                    } else {
                        buttonView.setSelected(true);
                        entry.isChecked = true;
                        selectedCount++;
                    }
                    deleteCountText.setText("(" + selectedCount + ")");
                    if (selectedCount == 0) {
                        deleteCountText.setTextColor(getResources().getColor(R.color.white04));
                        deleteText.setTextColor(getResources().getColor(R.color.white04));
                    } else {
                        deleteCountText.setTextColor(getResources().getColor(R.color.white));
                        deleteText.setTextColor(getResources().getColor(R.color.white));
                    }
                }
            });

            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Asks before deleting one row; NO only closes the dialog.
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());

                    builder.setTitle("Confirm Delete...");
                    builder.setMessage("Are you sure you want to Delete");
                    DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            dialog.cancel();
                        }
                    };
                    builder.setNegativeButton("NO", onClickListener);

                    DialogInterface.OnClickListener onClickListener1 = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int s) {

                            DownloadServiceHolder downloadServiceHolder=new DownloadServiceHolder();
                            // position was captured when the row was bound, so the bounds check
                            // skips the delete when the list has since shrunk below it. Otherwise
                            // the entry at that slot is removed from the service and from the
                            // list.
                            if(downloadEntries.size() != 0 && position < downloadEntries.size()){
                                downloadServiceHolder.mService.deleteDownload(downloadEntries.get(position));
                                downloadEntries.remove(position);
                            }

                            if(adapter!=null) adapter.notifyDataSetChanged();
                            Toast.makeText(getContext(), "Delete video Sucessfully", Toast.LENGTH_SHORT).show();
                        }
                    };
                    builder.setPositiveButton("DELETE", onClickListener1);
                    builder.show();
                }

            });




            AppLog.debug("entry.status===" + entry.status);
            // Paused and errored entries mark the control button as selected, which is its resume
            // state.
            if (entry.status == PAUSED || entry.status == error) {
                controlButton.setSelected(true);
            } else {
                controlButton.setSelected(false);
            }

            // The bar still holds the progress from its previous bind, and the speed shown is the
            // current length minus that value, as a short size with "/s" added. Example: 2,000,000
            // before and 2,500,000 now gives the size of 500,000 bytes per second. A zero bar or a
            // paused entry shows "0KB/s".
            int lastProgress = progressBar.getProgress();
            String speedOutput = "0KB/s";
            if (lastProgress != 0 && entry.status != PAUSED) {
                speedOutput = Formatter.formatShortFileSize(hostContext,
                        entry.currentLength - lastProgress
                );
                speedOutput += "/s";
            }
            speedText.setText(speedOutput);

            nameText.setText(entry.name);



            // Lengths go to the bar as they are, so the bar's scale is the entry's total length.
            progressBar.setMax(entry.totalLength);
            progressBar.setProgress(entry.currentLength);

            String output = "";
            AppLog.debug("entry.currentLength===" + entry.currentLength);
            // Paused and waiting use string resources, error shows "Network Error", and every
            // other status shows the downloading label.
            if (entry.status == DownloadEntry.Status.paused) {
                output = getResources().getString(R.string.status_paused);
            } else if (entry.status == DownloadEntry.Status.waiting) {

                output = getResources().getString(R.string.status_waiting);

            } else if (entry.status == error) {
                output = "Network Error";
                progressText.setText(output + " " + Formatter.formatShortFileSize(hostActivity.getApplicationContext(),
                        entry.currentLength)
                        + "/" + Formatter.formatShortFileSize(hostActivity.getApplicationContext(), entry.totalLength));
                // Same transitions as the listener below, set up here because this branch returns
                // before reaching it.
                controlButton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        DownloadEntry.Status p = DownloadEntry.Status.paused;
                        DownloadEntry.Status d = DownloadEntry.Status.downloading;
                        // Idle or cancelled entries are added to the manager, downloading or
                        // waiting ones are paused, and paused or errored ones are resumed. The
                        // list's status is updated right away instead of waiting for the manager
                        // to report back.
                        if (entry.status == DownloadEntry.Status.idle || entry.status == DownloadEntry.Status.cancelled) {
                            downloadManager.add(entry);
                            downloadEntries.get(position).status = d;
                        } else if (entry.status == d || entry.status == DownloadEntry.Status.waiting) {
                            downloadEntries.get(position).status = p;
                            downloadManager.pause(entry);
                            controlButton.setSelected(true);
                            return;
                        } else if (entry.status == p) {
                            downloadEntries.get(position).status = d;
                            downloadManager.resume(entry);
                            controlButton.setSelected(false);
                            return;
                        } else if (entry.status == DownloadEntry.Status.error) {
                            downloadEntries.get(position).status = d;
                            downloadManager.resume(entry);
                        }
                        controlButton.setSelected(false);
                    }
                });
                // Returns early so the shared progress text and listener below are not applied
                // over the error row.
                return view;
            } else {
                output = getResources().getString(R.string.status_downloading);
            }
            // Progress text reads the status label, then the downloaded size over the total size.
            progressText.setText(output + " " + Formatter.formatShortFileSize(hostActivity.getApplicationContext(),
                    entry.currentLength)
                    + "/" + Formatter.formatShortFileSize(hostActivity.getApplicationContext(), entry.totalLength));
            controlButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Idle or cancelled: add and mark downloading. Downloading or waiting: pause
                    // and select the button. Paused or error: resume and mark downloading.
                    DownloadEntry.Status p = DownloadEntry.Status.paused;
                    DownloadEntry.Status d = DownloadEntry.Status.downloading;
                    if (entry.status == DownloadEntry.Status.idle || entry.status == DownloadEntry.Status.cancelled) {
                        downloadManager.add(entry);
                        downloadEntries.get(position).status = d;
                    } else if (entry.status == d || entry.status == DownloadEntry.Status.waiting) {
                        downloadEntries.get(position).status = p;
                        downloadManager.pause(entry);
                        controlButton.setSelected(true);
                        return;
                    } else if (entry.status == p) {
                        downloadEntries.get(position).status = d;
                        downloadManager.resume(entry);
                        controlButton.setSelected(false);
                        return;
                    } else if (entry.status == DownloadEntry.Status.error) {
                        downloadEntries.get(position).status = d;
                        downloadManager.resume(entry);
                    }
                    controlButton.setSelected(false);
                }
            });

            return view;
        }
    }

    public DownloadObserver downloadObserver = new DownloadObserver() {
        @Override
        protected void onDownloadEntry(final DownloadEntry downloadEntry) {
            // Posted from the transfer threads, so the shown entry and its row change on the
            // main thread
            handler.post(new Runnable() {
                public void run() {
                    for (int i = 0; i < downloadEntries.size(); i++) {
                        if (downloadEntries.get(i).id.equals(downloadEntry.id)) {
                            downloadEntries.set(i, downloadEntry);
                            // Only a visible row is rebound, found by its offset from the first
                            // visible position. Example: with first visible 3 and a match at 5,
                            // child 2 is passed back to getView. Rows off screen pick up the new
                            // entry on their next bind.
                            View row = listView.getChildAt(i - listView.getFirstVisiblePosition());
                            if (adapter != null && row != null) {
                                adapter.getView(i, row, listView);
                            }
                            return;
                        }
                    }
                }
            });
        }
    };

}
