/*
 * Dialog button handler that opens a follow-up alert asking for storage access. Allow cancels the
 * alert and requests WRITE_EXTERNAL_STORAGE with request code 1. Deny finishes the main activity,
 * so the app cannot be used without the grant.
 */
package app.media.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import selbetec.xvideo.downloader.act.Mainact;

public class StoragePermissionDialogListener implements DialogInterface.OnClickListener {
    public final Mainact activity;

    public StoragePermissionDialogListener(Mainact activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Log.e("kkkkkkkkkkkkk", "setNegativeButton:::1111:::::");
        AlertDialog.Builder myAlertDilog = new AlertDialog.Builder(this.activity);
        // setCancelable(false) on the builder means back presses and outside taps cannot dismiss
        // it; the user has to pick a button.
        myAlertDilog.setMessage("You need to allow permission for access media and download files").setCancelable(false).setPositiveButton("Allow", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                // Request code 1 is the code the activity's permission-result callback receives
                // for this request.
                ActivityCompat.requestPermissions(StoragePermissionDialogListener.this.activity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
            }
        }).setNegativeButton("Deny", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                StoragePermissionDialogListener.this.activity.finish();
            }
        });
        AlertDialog alert = myAlertDilog.create();
        alert.show();
        // Repeats the non-cancelable setting on the dialog already shown.
        alert.setCancelable(false);
    }
}
