/*
 * Handles the confirm button of a rename dialog. It renames the video file within its own
 * directory to the entered name plus .mp4 and, on success, updates the entry's name and path.
 * Then, for any non-blank name and whatever the outcome, it refreshes the adapter, asks the media
 * scanner to index the target path, hides the keyboard and saves the entry through
 * DownloadManager.
 */
package app.channel.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import selbetec.xvideo.downloader.hd_video.downloader.entities.DownloadEntry;

import app.download.DownloadManager;

import java.io.File;

public class RenameDialogListener implements DialogInterface.OnClickListener
{
    public final LocalVideoFragment fragment;
    public final EditText nameInput;
    public final String oldPath;
    public final DownloadEntry entry;

    public RenameDialogListener(LocalVideoFragment fragment,
            EditText nameInput, String oldPath, DownloadEntry entry)
    {
        this.fragment = fragment;
        this.nameInput = nameInput;
        this.oldPath = oldPath;
        this.entry = entry;
    }

    @Override
    public void onClick(DialogInterface dialog, int id)
    {
        // Trimmed, so the pre-filled padding and stray spaces stay out of the file name; a name
        // of spaces is rejected as blank.
        String newPath2 = this.nameInput.getText().toString().trim();
        if (newPath2.equals(""))
        {
            Toast.makeText(this.fragment.hostActivity, "Name cannot be blank",
                    Toast.LENGTH_LONG).show();
            return;
        }
        File oldfile = new File(this.oldPath);
        String InDir = this.oldPath;
        // The directory is everything up to and including the last slash. For example,
        // /a/b/clip.mp4 gives /a/b/, and a new name x gives /a/b/x.mp4. With no slash, a is -1 and
        // the prefix is empty.
        int a = this.oldPath.lastIndexOf("/");
        String filepath = InDir.substring(0, a + 1);
        File newfile = new File(filepath + newPath2  + ".mp4");
        Log.d("uuuuuuuuuuuuuu","uuuuu.....oldfile.........uuuuuuuuuu "+oldfile);
        // An existing target is reported and left untouched, and the entry keeps its old name and
        // path.
        if(newfile.exists())
        {
            Toast.makeText(this.fragment.hostActivity, "File name already exists",
                    Toast.LENGTH_LONG).show();

        }
            else if (oldfile.renameTo(newfile))
            {
            // Only a successful renameTo changes the entry. The stored name includes the .mp4
            // extension.
            this.entry.name = newfile.getName();
            this.entry.path = newfile.getPath();
            Toast.makeText(this.fragment.hostActivity, "Rename sucessfully",
                    Toast.LENGTH_SHORT).show();
            Log.d("uuuuuuuuuuuuuu","getName ::: "+newfile.getName());
                Log.d("uuuuuuuuuuuuuu","getPath ::: "+newfile.getPath());
        }
        else
        {

            Toast.makeText(this.fragment.hostActivity, "File can't be renamed.",
                    Toast.LENGTH_LONG).show();
        }
        // Reached after every non-blank name, whether the rename succeeded, failed or hit an
        // existing file, as are the scan, keyboard hide and save below.
        this.fragment.videoAdapter.notifyDataSetChanged();
        try
        {
            Log.d("uuuuuuuuuuuuuu","uuuuu.....newfile.........uuuuuuuuuu ::: "+newfile);

            Intent intent = new Intent(
                    "android.intent.action.MEDIA_SCANNER_SCAN_FILE",
                    Uri.fromFile(newfile));
            this.fragment.hostActivity.sendBroadcast(intent);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        InputMethodManager inputManager = (InputMethodManager) this.fragment.hostActivity
                .getSystemService(
                        Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(this.nameInput.getWindowToken(), 0);

        this.fragment.videoAdapter.notifyDataSetChanged();
        DownloadManager downloadManager = DownloadManager
                .getInstance(this.fragment.hostContext);
        // Saves the entry whether or not the rename changed it.
        downloadManager.updateDownloadEntry(this.entry);

    }
}
