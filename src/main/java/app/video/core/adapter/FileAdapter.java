/*
 * Shows each saved file as a grid cell. The holder finds the thumbnail view once. Binding has
 * Glide load the file itself, centre-cropped, into that view and sets a FileClickListener that
 * holds the cell's position. The list is kept by reference, so its size and order at bind time
 * decide what each cell shows and which index a tap sends on.
 */
package app.video.core.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.powerpixelmusic.mbitapp.R;

import java.io.File;
import java.util.ArrayList;

import musica.apps.hotvideo.ui.AlbumActivity;

/**
 * Adapter for the saved videos grid; a tap opens the saved-video player at that file.
 */
public class FileAdapter extends RecyclerView.Adapter<FileAdapter.FileViewHolder> {

    public AlbumActivity activity;
    public ArrayList<File> files;

    public FileAdapter(AlbumActivity activity, ArrayList<File> files) {
        this.activity = activity;
        this.files = files;
    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    @Override
    public void onBindViewHolder(FileViewHolder holder, int position) {
        Glide.with(activity).load(files.get(position)).centerCrop().into(holder.thumbnailView);
        // A new listener is set on every bind, so a recycled holder always carries the position it
        // was last bound to, not the one it was created for.
        holder.thumbnailView.setOnClickListener(new FileClickListener(this, position));
    }

    @Override
    public FileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_video, parent, false);
        return new FileViewHolder(view);
    }

    class FileViewHolder extends RecyclerView.ViewHolder {

        public ImageView thumbnailView;

        public FileViewHolder(View itemView) {
            super(itemView);
            thumbnailView = itemView.findViewById(R.id.thumbnail);
        }
    }
}
