package app.video.core.adapter;

import android.content.Intent;
import android.view.View;

import musica.apps.hotvideo.ui.PlaySavedVideoActivity;

public class FileClickListener implements View.OnClickListener {
    public final FileAdapter adapter;
    public final int position;

    public FileClickListener(FileAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    /**
     * Opens the saved-video player at the tapped file; it reads the same folder in the same order.
     */
    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.activity, PlaySavedVideoActivity.class);
        intent.putExtra("pos", position);
        adapter.activity.startActivity(intent);
    }
}
