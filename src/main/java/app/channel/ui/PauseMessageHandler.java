/*
 * Handles messages for VideosFragment's Handler. When what is 1, it calls d() on the static
 * PlayerWebView held by DailymotionVideoAdapter, but only if the fragment has an adapter and that
 * player is non-null.
 */
package app.channel.ui;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import androidx.annotation.NonNull;

import app.videolist.DailymotionVideoAdapter;

import com.dailymotion.android.player.sdk.PlayerWebView;

public class PauseMessageHandler implements Handler.Callback {
    public final VideosFragment host;

    public PauseMessageHandler(VideosFragment host) {
        this.host = host;
    }
    @Override
    public boolean handleMessage(@NonNull Message msg) {
        Log.d("kkkkkkkk","handleMessage....."+msg.what);
        if (msg.what == 1) {
            DailymotionVideoAdapter dailymotionVideoAdapter = host.adapter;
            Log.d("kkkkkkkk","pauseweb1,..dailymotionVideoAdapter....."+dailymotionVideoAdapter);
            if (dailymotionVideoAdapter != null) {
                Log.d("kkkkkkkk","dailymotionVideoAdapter,......."+dailymotionVideoAdapter);
                // The player is read from a static field of the class, not from the adapter
                // instance; the adapter null check only gates this read.
                PlayerWebView playerWebView = DailymotionVideoAdapter.playerWebView;
                Log.d("kkkkkkkk","playerWebView,......."+playerWebView);
                if (playerWebView != null) {
                    Log.d("kkkkkkkk","pauseweb1,......."+playerWebView);
                    playerWebView.d();
                }
            }
            // Cleared so the message no longer reads as 1 after it is handled.
            msg.what = 0;
        }
        // Returning false lets the Handler also run its own handleMessage for this message.
        return false;
    }
}
