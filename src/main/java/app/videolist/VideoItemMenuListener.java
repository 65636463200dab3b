/*
 * Opens the per-row options menu of the device video list and acts on adapter.videos at the bound
 * position. Play starts VideoLocalPlayAct with the file path, and share sends the file through a
 * FileProvider URI. Delete asks for confirmation before removing the file and the row, and
 * property shows a details dialog. Every action reads the list at click time and uses
 * adapter.context for intents and dialogs.
 */
package app.videolist;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.FileProvider;

import app.media.model.VideoItem;
import selbetec.xvideo.downloader.R;
import selbetec.xvideo.downloader.act.VideoLocalPlayAct;

import java.io.File;
import java.util.concurrent.TimeUnit;

public class VideoItemMenuListener implements View.OnClickListener {
    /**
     * position is the row index at bind time; holder supplies the view the popup anchors on.
     */
    public final VideoListAdapter.VideoViewHolder holder;
    public final int position;
    public final VideoListAdapter adapter;

    public VideoItemMenuListener(VideoListAdapter adapter, VideoListAdapter.VideoViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The popup anchors on the row's option button and is built anew on each click.
        PopupMenu popup = new PopupMenu(adapter.context, holder.optionButton);
        popup.inflate(R.menu.popup_menu);

        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    // Plays straight away, without the ad step PlayVideoClickListener adds, using
                    // the same "URL" extra.
                    case R.id.plaay:
                        Intent intent = new Intent(adapter.context, VideoLocalPlayAct.class);
                        intent.putExtra("URL", adapter.videos.get(position).path);
                        adapter.context.startActivity(intent);
                        break;

                    case R.id.share:
                        String sharePath = adapter.videos.get(position).path;
                        Intent shareIntent = new Intent("android.intent.action.SEND");
                        shareIntent.setType("video/mp4");
                        shareIntent.putExtra("android.intent.extra.SUBJECT", "Video");
                        // The file goes out as a content URI under the package name plus
                        // ".fileProvider"; getUriForFile throws if the path is outside that
                        // provider's roots, and nothing here catches it.
                        shareIntent.putExtra("android.intent.extra.STREAM",
                                FileProvider.getUriForFile(adapter.context, adapter.context.getPackageName() + ".fileProvider", new File(sharePath)));
                        shareIntent.putExtra("android.intent.extra.TEXT", "Enjoy the Video");
                        adapter.context.startActivity(Intent.createChooser(shareIntent, "Share via"));
                        break;

                    case R.id.delete:
                        // Nothing is deleted until YES is pressed; NO only cancels the dialog.
                        AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context);
                        builder.setTitle("Confirm Delete...");
                        String message = "Are you sure you want to Delete:\n\n" + adapter.videos.get(position).path;
                        builder.setMessage(message);

                        DialogInterface.OnClickListener cancelListener = new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        };
                        builder.setNegativeButton("NO", cancelListener);

                        DialogInterface.OnClickListener deleteListener = new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // If File.delete returns false, for example because the file is
                                // already gone, nothing more happens: no toast, and the row stays.
                                boolean deleted = new File(adapter.videos.get(position).path).delete();
                                if (deleted) {
                                    // Scanning the now-missing path lets the media store drop its
                                    // record of the file.
                                    MediaScannerConnection.scanFile(adapter.context, new String[]{adapter.videos.get(position).path}, null, null);
                                    Toast.makeText(adapter.context, "Delete video Sucessfully", Toast.LENGTH_SHORT).show();
                                    // The row goes by the position captured at bind time, so the
                                    // list shrinks by one and getItemCount follows.
                                    adapter.videos.remove(position);
                                    // The list hears of the removal only once the row is gone
                                    adapter.notifyItemRemoved(position);

                                    adapter.notifyDataSetChanged();
                                }
                            }
                        };
                        builder.setPositiveButton("YES", deleteListener);

                        builder.show();
                        // Delete returns true at once while its dialog is still open; the other
                        // cases break out of the switch and return false.
                        return true;
                    case R.id.property:
                        Context context = adapter.context;
                        Dialog propertyDialog = new Dialog(context);
                        // No title bar: the propertydialog layout supplies the title.
                        propertyDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        propertyDialog.setContentView(R.layout.propertydialog);
                        propertyDialog.setCancelable(true);
                        TextView pathText = (TextView) propertyDialog.findViewById(R.id.path);
                        TextView sizeText = (TextView) propertyDialog.findViewById(R.id.size);
                        TextView timeText = (TextView) propertyDialog.findViewById(R.id.time);
                        TextView typeText = (TextView) propertyDialog.findViewById(R.id.type);
                        TextView titleText = (TextView) propertyDialog.findViewById(R.id.title);
                        // duration is parsed with Long.parseLong three times below, so a null or
                        // non-numeric value throws from the menu click; 125000 ms gives 2 minutes
                        // and 125 − 120 = 5 seconds, shown as "02:05".
                        VideoItem video = adapter.videos.get(position);
                        ((TextView) propertyDialog.findViewById(R.id.filename)).setText(video.name);
                        titleText.setText(video.name);
                        pathText.setText(video.path);
                        // Duration is stored in milliseconds, shown as mm:ss
                        timeText.setText(String.format("%02d:%02d",
                                TimeUnit.MILLISECONDS.toMinutes(Long.parseLong(video.duration)),
                                TimeUnit.MILLISECONDS.toSeconds(Long.parseLong(video.duration))
                                        - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(Long.parseLong(video.duration)))));
                        // The dialog is sized from the screen at 85% of width by 60% of height, so
                        // a 1080 × 1920 display gives 918 × 1152 pixels, set before show().
                        double width = adapter.context.getResources().getDisplayMetrics().widthPixels;
                        double height = adapter.context.getResources().getDisplayMetrics().heightPixels;
                        propertyDialog.getWindow().setLayout((int) (width * 0.85), (int) (height * 0.6));
                        propertyDialog.show();
                        break;
                    default:
                        break;
                }
                return false;
            }
        });

        popup.show();
    }
}
