/*
 * Binds MediaEntry rows that start as a thumbnail and switch to the row's PlayerWebView when play
 * is called. The static playerWebView field is shared by every adapter instance and records the
 * player of the last played row, so play and rebinding can call d() on it. Click listeners are
 * created on each bind with the current entry or position.
 */
package app.videolist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiTag;
import app.media.downloader.data.entity.MediaEntry;

import com.bumptech.glide.Glide;
import com.dailymotion.android.player.sdk.PlayerWebView;

import h.e.a.a.a.e.l_2;
import h.e.a.a.a.e.w;

import java.util.HashMap;
import java.util.List;

import selbetec.xvideo.downloader.R;
import selbetec.xvideo.downloader.act.FullScreenVideoAct;

/**
 * A channel's videos: thumbnail, title and duration, share and download buttons; a tap plays the
 * video in the row's player, one player at a time.
 */
public class DailymotionVideoAdapter extends RecyclerView.Adapter<DailymotionVideoAdapter.ViewHolder> {
    // The player that played last, paused when another row plays or the page goes away
    public static PlayerWebView playerWebView;
    public Context context;
    public List<MediaEntry> videos;
    public ApiTag listener;
    public String tag;

    public DailymotionVideoAdapter(Context context, List<MediaEntry> videos, ApiTag listener, String tag) {
        this.context = context;
        this.videos = videos;
        this.listener = listener;
        this.tag = tag;
    }

    public PlayerWebView getPlayerView() {
        return playerWebView;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.adp_channel_video, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MediaEntry entry = videos.get(position);
        // A recycled holder whose player is the recorded one gets d() before it shows another
        // video.
        if (holder.player == playerWebView) {
            holder.player.d();
        }
        // Every bind resets the row to its thumbnail state, so a reused row never shows the player
        // of the video it held before.
        holder.player.setVisibility(View.GONE);
        holder.thumbnail.setVisibility(View.VISIBLE);
        Glide.with(context).load(entry.thumbnail480).into(holder.thumbnail);
        holder.title.setText(entry.title);
        // Minutes and zero-padded seconds: a duration of 125 gives 2:05, and 0, as when the API
        // sends none, gives 0:00.
        holder.duration.setText(String.format("%d:%02d", entry.duration / 60, entry.duration % 60));
        // Fresh listeners on each bind keep their entry and position matched to this row after
        // recycling.
        holder.thumbnail.setOnClickListener(new ItemClickListener(holder, entry));
        holder.title.setOnClickListener(new DmVideoClickListener(holder, entry));
        holder.shareView.setOnClickListener(new DailymotionShareClickListener(holder, position));
        holder.downloadView.setOnClickListener(new DailymotionLinkClickListener(holder, position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return videos == null ? 0 : videos.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Exposes the outer adapter to listeners that hold only the holder.
         */
        public final DailymotionVideoAdapter adapter = DailymotionVideoAdapter.this;
        public ImageView thumbnail;
        public PlayerWebView player;
        public TextView title;
        public TextView duration;
        public TextView shareView;
        public TextView downloadView;

        public ViewHolder(View view) {
            super(view);
            thumbnail = view.findViewById(R.id.iv_thumbnail);
            player = view.findViewById(R.id.player_view);
            title = view.findViewById(R.id.tv_title);
            duration = view.findViewById(R.id.tv_duration);
            shareView = view.findViewById(R.id.tv_share);
            downloadView = view.findViewById(R.id.tv_download);
        }

        public void play(final MediaEntry entry) {
            // Only a different player gets d(); replaying in the same row skips it.
            if (playerWebView != null && playerWebView != player) {
                playerWebView.d();
            }
            playerWebView = player;
            thumbnail.setVisibility(View.GONE);
            player.setVisibility(View.VISIBLE);
            player.setFullscreenButton(true);
            // The player's full-screen button opens the video in FullScreenVideoAct
            player.setPlayerEventListener(new PlayerWebView.d_2() {
                @Override
                public void a(w event) {
                    if (event instanceof l_2) {
                        player.d();
                        FullScreenVideoAct.start(context, entry);
                    }
                }
            });
            // Passes the video's id with an empty parameter map.
            player.c(entry.id, new HashMap<String, Object>());
        }
    }
}
