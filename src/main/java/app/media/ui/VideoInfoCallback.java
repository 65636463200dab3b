/*
 * Loads video info for the search screen through an OkHttp utility callback. parseNetworkResponse
 * turns the response body into a VimeoVideoInfo with Gson, and that object arrives in onResponse;
 * network or parse failures arrive in onError. The progress dialog is built once in the
 * constructor, and both outcomes dismiss it.
 */
package app.media.ui;

import android.util.Log;

import app.media.model.VimeoVideoInfo;
import app.log.AppLog;
import selbetec.xvideo.downloader.R;
import selbetec.xvideo.downloader.act.SearchAct;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import app.util.AppUtils;

import okhttp3.Call;
import okhttp3.Response;

public class VideoInfoCallback extends Callback {
    public final SearchAct activity;
    public final MaterialDialog progressDialog;

    public VideoInfoCallback(SearchAct activity) {
        this.activity = activity;

        MaterialDialog.Builder builder = new MaterialDialog.Builder(this.activity);
        builder.title(R.string.loading);
        builder.content(R.string.parsing_url);
        // progress(true, 0) makes the progress indeterminate, and
        // progressIndeterminateStyle(false) keeps it a spinner rather than a horizontal bar.
        builder.progress(true, 0);
        builder.progressIndeterminateStyle(false);
        this.progressDialog = builder.build();
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        AppLog.log("error===" + e.getMessage());
        // On error the user gets a long toast and the dialog closes; the exception itself is only
        // logged.
        AppUtils.showLongToast(this.activity.context, "The video address not found. It will be fixed later");
        this.progressDialog.dismiss();
        Log.e("kkkkkkkkkkkkk",  "onError::::::::::" + e);
    }

    @Override
    public void onResponse(Object o, int id) {
        VimeoVideoInfo vimeoVideoInfo = (VimeoVideoInfo) o;
        Log.e("kkkkkkkkkkkkk",  "vimeoVideoInfo::::::::::" + vimeoVideoInfo);

        this.progressDialog.dismiss();
        // Both paths end in a NullPointerException
        if (vimeoVideoInfo != null) {
            throw null;
        }
        throw null;
    }

    @Override
    public Object parseNetworkResponse(Response response, int id) throws Exception {
        Log.e("kkkkkkkkkkkkk",  "parseNetworkResponse::::::::::" + response);
        // The body can be read only once, and Gson returns null for an empty body, which is the
        // null case onResponse checks.
        return new Gson().fromJson(response.body().string(), VimeoVideoInfo.class);
    }
}
