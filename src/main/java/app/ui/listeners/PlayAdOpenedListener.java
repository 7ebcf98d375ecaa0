/*
 * Appnext opened callback held by PlayActivity. Its adOpened body is empty, so opening the
 * interstitial changes nothing here.
 */
package app.ui.listeners;

import com.appnext.core.callbacks.OnAdOpened;

import musica.apps.hotvideo.ui.PlayActivity;

public class PlayAdOpenedListener implements OnAdOpened {

    public final PlayActivity playActivity;

    public PlayAdOpenedListener(PlayActivity playActivity) {
        this.playActivity = playActivity;
    }
    @Override
    public void adOpened() {

    }
}
