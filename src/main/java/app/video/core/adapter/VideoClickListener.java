/*
 * Turns a tap on a recent or popular grid cell into a start of SwipeVideoActivity. It passes the
 * adapter's type and the cell's position, so the player can pick both the list and the video in
 * it.
 */
package app.video.core.adapter;

import android.content.Intent;
import android.view.View;

import musica.apps.hotvideo.ui.SwipeVideoActivity;

public class VideoClickListener implements View.OnClickListener {
    public final VideoListAdapter adapter;
    public final int position;

    public VideoClickListener(VideoListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    /**
     * Opens the swipe player at the tapped video of the adapter's list.
     */
    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, SwipeVideoActivity.class);
        intent.putExtra("type", adapter.type);
        intent.putExtra("pos", position);
        adapter.context.startActivity(intent);
    }
}
