/*
 * Settings screen under the base title bar, where one click listener handles back and four rows.
 * Back closes the screen. One row shares a banner image saved to the media library, and one shows
 * the guide dialog. Another opens the app's store page, and the last starts a feedback email.
 */
package selbetec.xvideo.downloader.act;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.RelativeLayout;

import app.guide.GuideDialog;
import app.ui.base.TitleBarActivity;

import selbetec.xvideo.downloader.R;

import app.util.AppUtils;
import androidx.fragment.app.FragmentManager;

public class SettingAct extends TitleBarActivity implements View.OnClickListener {

    public RelativeLayout howToDownloadLayout, saveAlbumLayout;

    @Override
    public void initData() {
        setContentView(R.layout.act_setting);
    }

    @Override
    public void initViews() {
        bindTitleViews();
        titleBack.setOnClickListener(this);
        titleText.setText(getResources().getString(R.string.setting));
        titleAction.setVisibility(View.GONE);

        findViewById(R.id.page_feedback).setOnClickListener(this);
        findViewById(R.id.rate_us).setOnClickListener(this);

        howToDownloadLayout = (RelativeLayout)findViewById(R.id.how_todownload);
        saveAlbumLayout= (RelativeLayout)findViewById(R.id.rela_save_alum);
        saveAlbumLayout.setOnClickListener(this);

        howToDownloadLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()){
            case R.id.title_back:
                finish();
                break;
            case R.id.rela_save_alum:


                // The drawable is decoded to a bitmap and inserted into the MediaStore images with
                // a title made of the current time in milliseconds plus title. The content URI
                // string returned is handed to AppUtils.shareApp.
                Bitmap icon = BitmapFactory.decodeResource(getResources(),
               R.drawable.xnx_banne);

                AppUtils.shareApp(this, MediaStore.Images.Media.insertImage(
                        getContentResolver(), icon , System.currentTimeMillis()+"title", null));

                break;
            case R.id.how_todownload:
                // The guide dialog is shown through the support fragment manager under the tag
                // guide.
                FragmentManager fragmentManager = getSupportFragmentManager(); new GuideDialog().show(fragmentManager, "guide");
                break;
            case R.id.rate_us:
                String playStorePackage = null;
                try {
                    // getPackageInfo throws when the store app is not installed. The catch then
                    // builds a web address instead of a market URI, so the view intent still has a
                    // target.
                    getPackageManager().getPackageInfo("com.android.vending",0); //play store是否存在
                    playStorePackage = "market://details?id=" + hostActivity.getPackageName();  //包名
                } catch (Exception e) {
                    playStorePackage = "https://play.google.com/store/apps/details?id=" +  hostActivity.getPackageName(); //包名，网页链接
                }
                Intent storeIt = new Intent(Intent.ACTION_VIEW,Uri.parse(playStorePackage));
                startActivity(storeIt);
                break;
            case R.id.page_feedback:
                try
                {
                    // ACTION_SENDTO with a mailto URI matches only apps that handle mailto. When
                    // there are none, startActivity throws and the catch shows a toast.
                    Intent intent= new Intent(Intent.ACTION_SENDTO);
                    intent.setData(Uri.parse("mailto:feedback@videoapp.example"));
                    intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name)); //标题
                    startActivity(intent);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                    AppUtils.showToast(activityContext,getString(R.string.you_have_not_yet_installed_mailbox_client));
                }
                break;
        }
    }
}
