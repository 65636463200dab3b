package selbetec.xvideo.downloader.act;

import android.content.Intent;
import android.os.Bundle;

import selbetec.xvideo.downloader.R;

import androidx.appcompat.app.AppCompatActivity;

public class SplashAct extends AppCompatActivity {



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // Mainact takes this activity's place, so back from it leaves the app.
        startActivity(new Intent(this, Mainact.class));
        finish();

    }
}
