package app.video.core.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.powerpixelmusic.mbitapp.R;

import app.cache.AppLinks;

import java.util.List;

/**
 * Adapter for the recent videos grid. The list passed in is the shared static list, so pages that
 * the response listeners append show once the adapter is notified.
 */
public class VideoListAdapter extends RecyclerView.Adapter<VideoListAdapter.VideoViewHolder> {

    public Context context;
    public List<AppLinks> videos;
    /**
     * Sent to SwipeVideoActivity as the "type" extra: 1 for the recent list, 2 for the popular
     * list.
     */
    public int type;

    public VideoListAdapter(Context context, List<AppLinks> videos) {
        this(context, videos, 1);
    }

    public VideoListAdapter(Context context, List<AppLinks> videos, int type) {
        this.context = context;
        this.videos = videos;
        this.type = type;
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    @Override
    public void onBindViewHolder(VideoViewHolder holder, int position) {
        // The thumbnail is the video's own frame, loaded from its link.
        Glide.with(context).load(videos.get(position).getLink()).centerCrop().into(holder.thumbnailView);
        holder.thumbnailView.setOnClickListener(new VideoClickListener(this, position));
    }

    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_video, parent, false);
        return new VideoViewHolder(view);
    }

    class VideoViewHolder extends RecyclerView.ViewHolder {

        public ImageView thumbnailView;

        public VideoViewHolder(View itemView) {
            super(itemView);
            thumbnailView = itemView.findViewById(R.id.thumbnail);
        }
    }
}
