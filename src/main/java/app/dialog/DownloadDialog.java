/*
 * Builds its views in onCreate from the request passed to the constructor and reports button
 * clicks to the callback set on the public field. Items become radio buttons whose ids are their
 * list indexes, which pickedUrl maps back to a url. The dialog never dismisses itself here, so the
 * callback decides when it closes.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.download.model.DownloadRequest;
import selbetec.xvideo.downloader.R;

/**
 * Shows a DownloadRequest's items to pick one and its file name to edit; the buttons go to the
 * callback with the picked item's url.
 */
public class DownloadDialog extends Dialog implements View.OnClickListener {
    public final DownloadRequest request;
    public DownloadDialogCallback callback;
    public RadioGroup itemGroup;
    public EditText nameInput;

    public interface DownloadDialogCallback {
        void onConfirm(Dialog dialog, String url, String name);

        void onCancel(Dialog dialog, String url);
    }

    public DownloadDialog(Context context, DownloadRequest request) {
        super(context);
        this.request = request;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_download);
        // Set after setContentView so the dialog spans the screen width and wraps its height.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView title = findViewById(R.id.download_title);
        // With no title in the request, the layout's own title text stays.
        if (request.title != null && request.title.length() > 0)
            title.setText(request.title);
        itemGroup = findViewById(R.id.download_items);
        // The radio button's id is the item's index; the first item starts picked
        for (int i = 0; i < request.items.size(); i++) {
            RadioButton button = new RadioButton(getContext());
            button.setId(i);
            button.setText(request.items.get(i).label);
            itemGroup.addView(button);
        }
        if (request.items.size() > 0)
            itemGroup.check(0);
        nameInput = findViewById(R.id.download_name);
        nameInput.setText(request.fileName);
        findViewById(R.id.download_confirm).setOnClickListener(this);
        findViewById(R.id.download_cancel).setOnClickListener(this);
    }

    public String pickedUrl() {
        // getCheckedRadioButtonId gives -1 when nothing is checked, as with an empty item list, so
        // this then returns null; with two items and the second checked it gives items.get(1).url.
        int i = itemGroup.getCheckedRadioButtonId();
        return i >= 0 && i < request.items.size() ? request.items.get(i).url : null;
    }

    @Override
    public void onClick(View v) {
        // Without a callback both buttons do nothing and the dialog stays open.
        if (callback == null)
            return;
        if (v.getId() == R.id.download_confirm) {
            // Trimmed, and an empty or blank entry falls back to the request's default file name.
            String name = nameInput.getText().toString().trim();
            callback.onConfirm(this, pickedUrl(), name.length() > 0 ? name : request.fileName);
        } else {
            callback.onCancel(this, pickedUrl());
        }
    }
}
