/*
 * Binds device video files to RecyclerView rows. The row count and every bound value come from
 * videos. Each bind loads the thumbnail with Glide from a local path and shows the name and file
 * size in megabytes. It also attaches a fresh PlayVideoClickListener and VideoItemMenuListener
 * carrying the row's position. Those listeners read videos and context back from this adapter, so
 * both fields are shared state.
 */
package app.videolist;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.media.model.VideoItem;
import selbetec.xvideo.downloader.R;

import com.bumptech.glide.Glide;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;

public class VideoListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ArrayList<VideoItem> videos;
    public Context context;
    public ArrayList<VideoItem> displayedVideos;

    /**
     * Holds the row's views, looked up once when a row is inflated from adpter_video_in_device;
     * VideoItemMenuListener uses optionButton as its popup anchor.
     */
    public class VideoViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public LinearLayout selectView;
        public LinearLayout audioSelectView;
        public TextView nameText;
        public TextView durationText;
        public TextView sizeText;
        public LinearLayout optionButton;

        public VideoViewHolder(View itemView) {
            super(itemView);
            this.thumbnail = (ImageView) itemView.findViewById(R.id.iv_image);
            this.selectView = (LinearLayout) itemView.findViewById(R.id.rl_select);
            this.audioSelectView = (LinearLayout) itemView.findViewById(R.id.l1_select_audio);
            this.nameText = (TextView) itemView.findViewById(R.id.tv_name_folder);
            this.durationText = (TextView) itemView.findViewById(R.id.tv_vedio_duration);
            this.sizeText = (TextView) itemView.findViewById(R.id.size);
            this.optionButton = (LinearLayout) itemView.findViewById(R.id.option);
        }
    }

    public VideoListAdapter(Context context, ArrayList<VideoItem> videos, ArrayList<VideoItem> displayedVideos) {
        this.videos = videos;
        this.context = context;
        this.displayedVideos = displayedVideos;
        Log.d("kkkkkkkkkkkkkk", "kkkkkkkkkkkk.....al_video1al_video1.........kkkkkkkkkkkkkk" + this.displayedVideos);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VideoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adpter_video_in_device, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        VideoViewHolder holder = (VideoViewHolder) viewHolder;
        Glide.with(this.context).load("file://" + this.videos.get(position).thumbnail).skipMemoryCache(false).into(holder.thumbnail);

        // New listeners are made on every bind, so each holds the position of the row it was last
        // bound to.
        holder.selectView.setOnClickListener(new PlayVideoClickListener(this, position));

        holder.optionButton.setOnClickListener(new VideoItemMenuListener(this, holder, position));

        File file = new File(this.videos.get(position).path);
        Log.d("iiiiiii", "=====file======" + file);
        // File.length() returns 0 when the file does not exist, so a missing file shows "0.00 MB".
        double bytes = (double) file.length();

        StringBuilder sb = new StringBuilder();
        // Bytes are divided by 1024 twice: 5,242,880 bytes give 5120 KB, then "5.00 MB";
        // DecimalFormat uses the default locale, so the decimal separator may be a comma.
        double d = bytes / 1024.0d;
        sb.append(new DecimalFormat("0.00").format((d / 1024.0d)));
        sb.append(" MB");
        String size1 = sb.toString();
        Log.d("iiiiiii", "=====size1======" + size1);
        holder.sizeText.setText(size1);

        holder.nameText.setText(this.videos.get(position).name);

        Log.d("kkkkkkkkkkkkkkk", "kkkkkkkkkk..........al_video.get(position).getStr_name().......kkkkkkkkkkkkkk" + this.videos.get(position).duration);
        holder.sizeText.setText(size1);
        Log.d("kkkkkkkkkkkkkkk", "kkkkkkkkkk.........size1.......kkkkkkkkkkkkkk" + size1);

    }

    @Override
    public int getItemCount() {
        // Counted from videos, so removals made by VideoItemMenuListener shrink the list once the
        // adapter is notified.
        return this.videos.size();
    }
}
