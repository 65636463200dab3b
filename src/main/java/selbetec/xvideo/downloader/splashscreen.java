package selbetec.xvideo.downloader;

import android.os.Bundle;

import d.b.k.h_2;

/**
 * Splash screen that only shows its layout.
 */
public class splashscreen extends h_2 {


    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splashscreen);
    }

}
