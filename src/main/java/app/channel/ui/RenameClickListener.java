/*
 * Opens a rename dialog for a downloaded video picked from the action sheet, prefilled with its
 * current name without the extension. The OK button hands the input field, the stored path and the
 * entry to RenameDialogListener.
 */
package app.channel.ui;

import android.content.DialogInterface;
import android.graphics.Color;
import android.text.Selection;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;

import app.media.sheet.ActionSheet;
import selbetec.xvideo.downloader.R;
import selbetec.xvideo.downloader.hd_video.downloader.entities.DownloadEntry;

public class RenameClickListener implements ActionSheet.ActionSheetItemListener {
	public final LocalVideoFragment.ItemActionListener owner;

	public RenameClickListener(LocalVideoFragment.ItemActionListener ownerRef) {
		owner = ownerRef;
	}

	@Override
	public void onItemClick(int position) {
		LocalVideoFragment fragment = owner.adapter.fragment;
		DownloadEntry entry = fragment.videos.get(position);
		String path = entry.path;

		String name = entry.name;
		// Drops everything from the last dot on. The name must contain a dot, because otherwise
		// lastIndexOf returns −1 and substring throws.
		String replace = name.substring(0, name.lastIndexOf('.'));


		Log.d("uuuuuuuuuuuuuu", "uuuuu.....path1.....path1....uuuuuuuuuu" + path);

		EditText nameInput = new EditText(fragment.hostActivity);
		nameInput.setLayoutParams(new ViewGroup.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT));

		// The field text starts with four spaces before the name.
		nameInput.setText("    " + replace);
		nameInput.setCursorVisible(true);
		nameInput.setTextColor(Color.BLACK);

		// The offset counts from the start of the padded text. For "clip.mp4" the field holds four
		// spaces plus "clip", and the cursor lands at offset 4, just before "c".
		Selection.setSelection(nameInput.getText(), replace.length());

		AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(fragment.hostActivity, R.style.yourDialog));
		builder.setView(nameInput);

		builder.setMessage("Type new name:");
		DialogInterface.OnClickListener listener = new RenameDialogListener(fragment, nameInput, path, entry);
		builder.setPositiveButton("OK", listener);
		DialogInterface.OnClickListener listener2 = new NoOpDialogListener(fragment);
		// The CANCEL button gets its own listener object.
		builder.setNegativeButton("CANCEL", listener2);
		builder.create().show();
	}
}
