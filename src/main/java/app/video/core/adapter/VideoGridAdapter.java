package app.video.core.adapter;

import android.content.Context;

import app.cache.AppLinks;

import java.util.List;

/**
 * Adapter for the popular videos grid; the cells are the recent grid's, opened as type 2.
 */
public class VideoGridAdapter extends VideoListAdapter {

    public VideoGridAdapter(Context context, List<AppLinks> videos) {
        super(context, videos, 2);
    }
}
