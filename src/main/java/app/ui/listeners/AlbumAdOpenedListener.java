/*
 * Receives an Appnext ad's opened callback for the album screen and keeps the album activity in a
 * final field.
 */
package app.ui.listeners;

import com.appnext.core.callbacks.OnAdOpened;

import musica.apps.hotvideo.ui.AlbumActivity;

public class AlbumAdOpenedListener implements OnAdOpened {
    public final AlbumActivity activity;

    public AlbumAdOpenedListener(AlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void adOpened() {

    }
}
