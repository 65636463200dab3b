/*
 * Each of the five methods drives one UI action on the main activity: an update prompt, a storage
 * permission request, an install-new-app prompt, filling the hot-sites grid from a JSON config,
 * and restarting the activity. Both prompts share the same setup: not cancelable, window stretched
 * to full width with a transparent background, and a click on the R.id.update view opens the given
 * url.
 */
package app.media.ui;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import selbetec.xvideo.downloader.R;
import selbetec.xvideo.downloader.act.Mainact;

import h.k.a.w;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UpdateDialogCallback implements w {
    public final Mainact activity;

    public UpdateDialogCallback(Mainact activity) {
        this.activity = activity;
    }

    // Shows the "update the app" dialog
    @Override
    public void a(String appURL) {
        final String str = appURL;
        Mainact mainact = this.activity;
        Dialog alertDialog = new Dialog(mainact);
        // Not cancelable, so back presses cannot close the prompt; the update link is its only
        // action.
        alertDialog.setCancelable(false);
        View layout1 = LayoutInflater.from(mainact).inflate(R.layout.updatenewdialog, null);
        alertDialog.setContentView(layout1);
        TextView title = (TextView) layout1.findViewById(R.id.update);
        TextView title_text_en = (TextView) layout1.findViewById(R.id.update_text_en);
        TextView title_text_hi = (TextView) layout1.findViewById(R.id.update_text_hi);
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Please update the ");
        stringBuilder.append(mainact.getResources().getString(R.string.app_name));
        stringBuilder.append(" , Do not miss latest Features.");
        // Builds an English line such as "Please update the <app name> , Do not miss latest
        // Features."; the next builder makes the Hindi line the same way.
        title_text_en.setText(stringBuilder.toString());
        StringBuilder stringBuilder2 = new StringBuilder();
        stringBuilder2.append("कृपया ");
        stringBuilder2.append(mainact.getResources().getString(R.string.app_name));
        stringBuilder2.append(" को अपडेट करें नवीनतम सुविधाओं को न चूकें");
        title_text_hi.setText(stringBuilder2.toString());
        // Tapping the title opens appURL; if no app can open it, the tap does nothing.
        title.setOnClickListener(new OpenUrlClickListener(mainact, str));
        alertDialog.create();
        alertDialog.show();
        Window window = alertDialog.getWindow();
        // Stretches the window to full width, and the transparent background lets the inflated
        // layout's own shape show.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    // Requests the storage permissions
    @Override
    public void b() {
        ArrayList<String> permissions = new ArrayList();
        permissions.add("android.permission.WRITE_EXTERNAL_STORAGE");
        permissions.add("android.permission.READ_EXTERNAL_STORAGE");
        Mainact activity = this.activity;
        // The builder gets the permission list and a result callback. a() shows a toast that the
        // permission is needed, and b() fades the splash screen to alpha 0.
        h.j.a.a.b permissionBuilder = new h.j.a.a.b(activity);
        permissionBuilder.b = new h.j.a.b() {
            @Override
            public void a(ArrayList<String> arrayList) {
                Toast.makeText(UpdateDialogCallback.this.activity, "Storage Permission is necessary..", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void b() {
                UpdateDialogCallback.this.activity.splashScreen.animate().alpha(0);
            }
        };
        permissionBuilder.a = permissions;
        // The request is started only after both builder fields are set.
        new h.j.a.a(permissionBuilder, null).a();
    }

    // Shows the "install the new app" dialog
    @Override
    public void c(String appURL) {
        final String str = appURL;
        Mainact mainact = this.activity;
        Dialog alertDialog = new Dialog(mainact);
        alertDialog.setCancelable(false);
        View layout = mainact.getLayoutInflater().inflate(R.layout.installnewappdialog, null);
        alertDialog.setContentView(layout);
        ((TextView) layout.findViewById(R.id.update)).setOnClickListener(new OpenUrlFallbackClickListener(mainact, str));
        alertDialog.create();
        alertDialog.show();
        Window window = alertDialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    // Fills the hot sites grid from the config object
    @Override
    public void d(JSONObject obj) {
        try {
            // getJSONArray throws if "Hot_Sites" is missing. The catch below then leaves the grid
            // without an adapter.
            JSONArray jsonArray = obj.getJSONArray("Hot_Sites");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                // Each entry needs all five string keys. A missing key throws, keeping the sites
                // added so far but skipping the adapter setup. Entries are appended, so a second
                // call adds duplicates.
                this.activity.hotSites.add(new HotSite(jsonObject.getString("name"), jsonObject.getString("link"), jsonObject.getString("text_color"), jsonObject.getString("bg_color_1"), jsonObject.getString("bg_color_2")));
            }
            // Four columns per row, so for example 10 sites fill rows of 4, 4 and 2.
            this.activity.hotSitesRecycler.setLayoutManager(new GridLayoutManager(this.activity, 4));
            // HotSiteAdapter is an inner class of Mainact, so it is created on the activity
            // instance.
            this.activity.hotSitesRecycler.setAdapter(this.activity.new HotSiteAdapter());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // Restarts the main activity
    @Override
    public void e() {
        // Starts a fresh Mainact and then finishes the current one, so the back stack does not
        // keep two copies.
        this.activity.startActivity(new Intent(this.activity, Mainact.class));
        this.activity.finish();
    }
}
