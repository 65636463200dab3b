package app.media.ui;

import android.content.Intent;
import android.view.View;

import ads.mediation.loader.AdsLoader;

import selbetec.xvideo.downloader.act.Mainact;
import selbetec.xvideo.downloader.act.SearchAct;

public class HotSiteClickListener implements View.OnClickListener {
    public final Mainact.HotSiteAdapter adapter;
    public final int position;

    public HotSiteClickListener(Mainact.HotSiteAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The search screen opens only if the callback's onReady() is invoked.
        AdsLoader.getInstance(adapter.activity).showAdThen(adapter.activity, new AdsLoader.Callback() {
            @Override
            public void onReady() {
                Intent i = new Intent(HotSiteClickListener.this.adapter.activity, SearchAct.class);
                // The position is read when the callback runs, so hotSites must still hold
                // that index or get() throws.
                i.putExtra("URL", HotSiteClickListener.this.adapter.activity.hotSites.get(HotSiteClickListener.this.position).link);
                HotSiteClickListener.this.adapter.activity.startActivity(i);
            }
        });
    }
}
