package selbetec.xvideo.downloader.act;

import android.content.Intent;
import android.os.Bundle;

import selbetec.xvideo.downloader.R;

import d.b.k.h_2;

public class SplashAct extends h_2 {



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // Mainact is started on top of this activity.
        startActivity(new Intent(this, Mainact.class));

    }
}
