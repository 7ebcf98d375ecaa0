/*
 * Click handler that closes the album screen: any click on the view it is set on finishes the
 * album activity.
 */
package app.ui.listeners;

import android.view.View;

import musica.apps.hotvideo.ui.AlbumActivity;

public class AlbumCloseListener implements View.OnClickListener {
    public final AlbumActivity activity;

    public AlbumCloseListener(AlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
