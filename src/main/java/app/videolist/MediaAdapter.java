/*
 * Lists MediaItem rows and handles two actions per row: the save button copies the file to its
 * savePath, and a tap on the row opens it in another app through a FileProvider content URI.
 * mediaType only picks the MIME type when opening.
 */
package app.videolist;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import app.media.model.MediaItem;
import app.util.AppUtils;
import selbetec.xvideo.downloader.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Rows of a statuses folder: thumbnail, name, size and a save button. mediaType 0 is images, any
 * other value videos; a tap opens the file in a viewer of that kind.
 */
public class MediaAdapter extends RecyclerView.Adapter<MediaAdapter.Holder> {
    public Context context;
    public ArrayList<MediaItem> items;
    public String folderPath;
    public int mediaType;

    public MediaAdapter(Context context, ArrayList<MediaItem> items, String folderPath, int mediaType) {
        this.context = context;
        this.items = items;
        this.folderPath = folderPath;
        this.mediaType = mediaType;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.adp_media_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        final MediaItem item = items.get(position);
        holder.name.setText(item.fileName);
        holder.size.setText(item.fileSize);
        // Glide loads the thumbnail straight from the file path.
        Glide.with(context).load(new File(item.filePath)).into(holder.thumbnail);
        // The lambdas capture this row's item, so the handlers stay correct after the holder is
        // reused.
        holder.save.setOnClickListener(v -> save(item));
        holder.itemView.setOnClickListener(v -> open(item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** Copies the file to its savePath, making the folder first. */
    public void save(MediaItem item) {
        File target = new File(item.savePath);
        // The parent folder is created first; FileOutputStream cannot create missing folders.
        target.getParentFile().mkdirs();
        // Both streams close at the end of the try, also on failure; an existing file at savePath
        // is overwritten.
        try (InputStream in = new FileInputStream(item.filePath); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int n;
            // read returns -1 at end of file, which ends the loop; each pass writes only the n
            // bytes just read.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            AppUtils.showToast(context, "Saved to " + target.getParent());
        } catch (IOException e) {
            // Any IOException, from opening or copying, ends in one toast with its message.
            AppUtils.showToast(context, "Save failed: " + e.getMessage());
        }
    }

    public void open(MediaItem item) {
        // The authority must match the FileProvider declared for this package, and the file must
        // lie under its configured paths, or getUriForFile throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", new File(item.filePath));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, mediaType == 0 ? "image/*" : "video/*");
        // The grant lets the viewer app read the content URI without storage permission.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public TextView name;
        public TextView size;
        public View save;

        public Holder(View view) {
            super(view);
            thumbnail = view.findViewById(R.id.img_thumbnail);
            name = view.findViewById(R.id.text_name);
            size = view.findViewById(R.id.text_size);
            save = view.findViewById(R.id.btn_save);
        }
    }
}
