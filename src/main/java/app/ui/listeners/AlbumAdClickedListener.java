/*
 * Receives an Appnext ad's click callback for the album screen and keeps the album activity in a
 * final field.
 */
package app.ui.listeners;

import com.appnext.core.callbacks.OnAdClicked;

import musica.apps.hotvideo.ui.AlbumActivity;

public class AlbumAdClickedListener implements OnAdClicked {
    public final AlbumActivity activity;

    public AlbumAdClickedListener(AlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void adClicked() {

    }
}
