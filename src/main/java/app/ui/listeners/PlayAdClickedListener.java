/*
 * Appnext click callback held by PlayActivity. Its adClicked body is empty, so clicks do not
 * change the screen's state.
 */
package app.ui.listeners;

import com.appnext.core.callbacks.OnAdClicked;

import musica.apps.hotvideo.ui.PlayActivity;

public class PlayAdClickedListener implements OnAdClicked {
    public final PlayActivity playActivity;

    public PlayAdClickedListener(PlayActivity playActivity) {
        this.playActivity = playActivity;
    }
    @Override
    public void adClicked() {

    }
}
