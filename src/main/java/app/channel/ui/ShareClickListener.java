/*
 * Shares a downloaded video through the system chooser, turning its file into a content Uri with
 * FileProvider.
 */
package app.channel.ui;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import androidx.core.content.FileProvider;

import app.download.DownloadFileManager;
import app.media.sheet.ActionSheet;

import java.io.File;

public class ShareClickListener implements ActionSheet.ActionSheetItemListener {
	public final LocalVideoFragment.ItemActionListener owner;

	public ShareClickListener(LocalVideoFragment.ItemActionListener ownerRef) {
		owner = ownerRef;
	}

	@Override
	public void onItemClick(int position) {
		Log.e("kkkkkkkk", "downloadEntries::::::::::" + owner.adapter.fragment.videos.size());


		try {
			Intent shareIntent = new Intent(Intent.ACTION_SEND);
			shareIntent.setType("video/mp4");
			Log.e("ssssssssssssss","share::::::::::"+owner.adapter.fragment.videos.get(position).name);
			// Resolves the file by the entry's name through DownloadFileManager rather than by a
			// stored path.
			String path = DownloadFileManager.getInstance().getFile(owner.adapter.fragment.videos.get(position).name).getPath();

			Uri uris = Uri.parse(path);
			// The authority is the package name plus ".fileProvider" and must match a declared
			// provider. Uri.parse followed by toString gives back the same path string for the
			// File.
			shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(owner.adapter.fragment.getContext(), owner.adapter.fragment.getContext().getPackageName() + ".fileProvider", new File((uris.toString()))));
			owner.adapter.fragment.startActivity(Intent.createChooser(shareIntent, "Share Using"));
		}catch (Exception e){
			Log.e("ssssssssssssss","share::::::::::"+e);
			e.printStackTrace();
		}
	}
}
