/*
 * Dialog button handler that sets the main activity's recheckPermission flag and then opens the
 * system app-details settings page for this package, where permissions can be granted by hand.
 */
package app.media.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import selbetec.xvideo.downloader.act.Mainact;

public class AppSettingsClickListener implements DialogInterface.OnClickListener {
    public final Mainact activity;

    public AppSettingsClickListener(Mainact activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Set before the settings screen starts, so the flag is already true when the user comes
        // back.
        this.activity.recheckPermission = true;
        Mainact activity = this.activity;
        // Opens the system settings screen of this app
        Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.addCategory("android.intent.category.DEFAULT");
        // The "package:" scheme picks this app's own details page, for example "package:" plus the
        // value getPackageName() returns.
        intent.setData(Uri.parse("package:" + activity.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // NO_HISTORY and EXCLUDE_FROM_RECENTS keep the settings screen out of the back stack and
        // out of the recent-apps list.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        activity.startActivity(intent);
    }
}
