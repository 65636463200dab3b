package app.videolist;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import selbetec.xvideo.downloader.act.VideoLocalPlayAct;

import h.k.a.f_2;

/**
 * Opens the clicked video in VideoLocalPlayAct, passing its file path as the "URL" extra.
 */
public class PlayVideoClickListener implements View.OnClickListener {
    public final VideoListAdapter adapter;
    public final int position;

    public PlayVideoClickListener(VideoListAdapter adapter,
                                  int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The context is cast to Activity, so the adapter must hold one; the player opens only
        // when a() is called.
        f_2.b((Activity) adapter.context).k(adapter.context, new f_2.g_2() {

            @Override
            public void a() {
                Intent intent = new Intent(adapter.context, VideoLocalPlayAct.class);
                intent.putExtra("URL", adapter.videos.get(position).path);
                adapter.context.startActivity(intent);
            }
        });
    }
}
