/*
 * When PlayActivity's Appnext interstitial closes, it starts loading the next ad and then leaves
 * the play screen according to the activity's state.
 */
package app.ui.listeners;

import android.content.Intent;

import com.appnext.core.callbacks.OnAdClosed;

import musica.apps.hotvideo.ui.AlbumActivity;
import musica.apps.hotvideo.ui.MainActivity;
import musica.apps.hotvideo.ui.PlayActivity;

public class PlayAdClosedListener implements OnAdClosed {

    public final PlayActivity playActivity;

    public PlayAdClosedListener(PlayActivity playActivity) {
        this.playActivity = playActivity;
    }

    @Override
    public void onAdClosed() {
        playActivity.appnextInterstitial.loadAd();
        // State 1 opens MainActivity and state 2 opens AlbumActivity. Any other value stays on the
        // play screen, and PlayActivity is not finished here in any case.
        if (PlayActivity.getState(playActivity) == 1) {
            playActivity.startActivity(new Intent(playActivity, MainActivity.class));
        } else if (PlayActivity.getState(playActivity) == 2) {
            playActivity.startActivity(new Intent(playActivity, AlbumActivity.class));
        }
    }
}
