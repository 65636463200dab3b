/*
 * Activity that only shows the activity_splashscreen layout; it starts nothing and never finishes
 * itself.
 */
package selbetec.xvideo.downloader;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class splashscreen extends AppCompatActivity {


    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splashscreen);
    }

}
