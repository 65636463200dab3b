/*
 * Each show call builds a new Dialog from dialog_url with two text fields; cancel dismisses it,
 * confirm passes the trimmed texts, possibly empty, to the callback.
 */
package app.media.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.EditText;

import selbetec.xvideo.downloader.R;

/**
 * Asks for a site's name and url. Confirm hands both to the callback and leaves the dialog open:
 * the callback dismisses it when it accepts them.
 */
public class UrlDialog {

    public Context context;

    public UrlDialog(Context context) {
        this.context = context;
    }

    public interface Callback {
        void onConfirm(Dialog dialog, String name, String url);
    }

    public void show(final Callback callback) {
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_url);
        final EditText name = dialog.findViewById(R.id.edit_name);
        final EditText url = dialog.findViewById(R.id.edit_url);
        dialog.findViewById(R.id.btn_cancel).setOnClickListener(v -> dialog.dismiss());
        // Nothing is checked here, so the callback must handle an empty name or url and dismiss
        // the dialog itself.
        dialog.findViewById(R.id.btn_confirm).setOnClickListener(v ->
                callback.onConfirm(dialog, name.getText().toString().trim(), url.getText().toString().trim()));
        dialog.show();
    }
}
