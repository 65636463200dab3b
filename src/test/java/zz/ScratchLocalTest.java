package zz;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;

import app.download.DownloadFileManager;
import cn.jzvd.JZVideoPlayerStandard;
import selbetec.xvideo.downloader.R;
import selbetec.xvideo.downloader.act.VideoLocalPlayAct;
import selbetec.xvideo.downloader.act.Video_storage_act;

@RunWith(RobolectricTestRunner.class)
public class ScratchLocalTest {
    public static class Media extends ContentProvider {
        public boolean onCreate() { return true; }
        public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(p);
            c.addRow(new Object[]{"/sdcard/a.mp4", "a.mp4", "65000", "100"});
            return c;
        }
        public String getType(Uri u) { return null; }
        public Uri insert(Uri u, ContentValues v) { return null; }
        public int delete(Uri u, String s, String[] a) { return 0; }
        public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void player() throws Exception {
        File f = DownloadFileManager.getInstance().getFile("p.mp4");
        Files.write(f.toPath(), new byte[10]);
        Intent i = new Intent(RuntimeEnvironment.getApplication(), VideoLocalPlayAct.class).putExtra("URL", f.getPath());
        VideoLocalPlayAct act = Robolectric.buildActivity(VideoLocalPlayAct.class, i).setup().get();
        assertEquals(f.getPath(), act.videoUrl);
        JZVideoPlayerStandard p = act.findViewById(R.id.videoplayer);
        System.out.println("STATE " + p.currentState + " " + p.dataSourceObjects[0]);
        System.out.println("EXT " + android.os.Environment.getExternalStorageDirectory()+" "+androidx.core.content.ContextCompat.getExternalFilesDirs(act,null)[0]);
        act.shareButton.performClick();
        Intent chooser = shadowOf(act).getNextStartedActivity();
        System.out.println("SHARE " + chooser + " " + ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM));
        act.onBackPressed();
        act.backButton.performClick();
        assertTrue(act.isFinishing());
    }

    @Test
    public void device() throws Exception {
        Media m = new Media();
        ShadowContentResolver.registerProviderInternal("media", m);
        Video_storage_act act = Robolectric.buildActivity(Video_storage_act.class).setup().get();
        for (int k = 0; k < 40 && act.videoAdapter == null; k++) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle(); }
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rv = act.findViewById(R.id.recycler_view1);
        System.out.println("ROWS " + rv.getChildCount() + " " + ((TextView) rv.getChildAt(0).findViewById(R.id.tv_name_folder)).getText()+ " " + ((TextView) rv.getChildAt(0).findViewById(R.id.size)).getText());
        rv.getChildAt(0).findViewById(R.id.rl_select).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("PLAY " + shadowOf(act).getNextStartedActivity());
    }
}
