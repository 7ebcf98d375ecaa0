package app.media.video.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.powerpixelmusic.mbitapp.R;

import app.cache.AppLinks;

import java.util.List;

import musica.apps.hotvideo.ui.SwipeVideoActivity;

/**
 * One screen-high item per video. The item only holds the player view; SwipeVideoActivity attaches
 * its player to the item on screen.
 */
public class VideoPlayAdapter extends RecyclerView.Adapter<VideoPlayAdapter.PlayViewHolder> {

    public SwipeVideoActivity activity;
    public List<AppLinks> videos;

    public VideoPlayAdapter(SwipeVideoActivity activity, List<AppLinks> videos) {
        this.activity = activity;
        this.videos = videos;
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    /**
     * Positions only grow at the end of the list, so the position is a stable id.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(PlayViewHolder holder, int position) {
    }

    @Override
    public PlayViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_video_play, parent, false);
        return new PlayViewHolder(view);
    }

    class PlayViewHolder extends RecyclerView.ViewHolder {

        public PlayViewHolder(View itemView) {
            super(itemView);
        }
    }
}
