/*
 * Full-screen player screen. start puts a MediaEntry into the intent. onCreate reads it back,
 * passes its id and an empty parameter map to playerView.c, and sends the string play through
 * playerView.e. Whenever the player reports an l_2 event, the screen leaves through onBackPressed.
 */
package selbetec.xvideo.downloader.act;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import selbetec.xvideo.downloader.R;

import app.media.downloader.data.entity.MediaEntry;

import com.dailymotion.android.player.sdk.PlayerWebView;

import androidx.appcompat.app.AppCompatActivity;

import h.e.a.a.a.e.l_2;
import h.e.a.a.a.e.w;

import java.util.HashMap;

public class FullScreenVideoAct extends AppCompatActivity {

    public PlayerWebView playerView;
    public MediaEntry video;

    public static void start(Context context, MediaEntry video){
        Intent starter = new Intent(context, FullScreenVideoAct.class);
        // The entry is stored under the key video, the same key onCreate reads.
        starter.putExtra("video",video);
        context.startActivity(starter);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_full_screen_video);

        playerView = (PlayerWebView) findViewById(R.id.playerViewFullScreenActivity);
        HashMap<String, Object> params = new HashMap<>();
        playerView.setFullscreenButton(true);
        // The intent is read only while video is null; the entry fetched is kept in the field, and
        // its id goes to the player.
        playerView.c(video==null?(video=(MediaEntry) getIntent().getSerializableExtra("video")).id:video.id,params);
        playerView.e("play");

        playerView.setPlayerEventListener(new PlayerWebView.d_2() {
            @Override
            public void a(w event) {


                if (event instanceof l_2){
                    onBackPressed();
                }
            }

        });
    }
}
