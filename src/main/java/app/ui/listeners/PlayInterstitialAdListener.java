/*
 * Google interstitial counterpart of PlayAdClosedListener. On close, it requests a fresh ad with a
 * default AdRequest, then navigates away from the play screen based on PlayActivity's state.
 */
package app.ui.listeners;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import musica.apps.hotvideo.ui.AlbumActivity;
import musica.apps.hotvideo.ui.MainActivity;
import musica.apps.hotvideo.ui.PlayActivity;

public class PlayInterstitialAdListener extends AdListener {

    public final PlayActivity playActivity;

    public PlayInterstitialAdListener(PlayActivity playActivity) {
        this.playActivity = playActivity;
    }

    @Override
    public void onAdClosed() {
        //Load the interstitial ad
        PlayActivity.getInterstitialAd(playActivity).loadAd(new AdRequest.Builder().build());

        // 1 goes to MainActivity, 2 to AlbumActivity, and any other state stays put. The reload is
        // requested first, so it happens even when no navigation follows.
        if (PlayActivity.getState(playActivity) == 1) {
            playActivity.startActivity(new Intent(playActivity, MainActivity.class));
        } else if (PlayActivity.getState(playActivity) == 2) {
            playActivity.startActivity(new Intent(playActivity, AlbumActivity.class));
        }
    }
}
