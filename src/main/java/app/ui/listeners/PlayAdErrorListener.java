/*
 * Appnext error callback for PlayActivity. Every error, whatever its message, starts an immediate
 * reload of the same interstitial.
 */
package app.ui.listeners;

import com.appnext.core.callbacks.OnAdError;

import musica.apps.hotvideo.ui.PlayActivity;

public class PlayAdErrorListener implements OnAdError {
    public final PlayActivity playActivity;

    public PlayAdErrorListener(PlayActivity playActivity) {
        this.playActivity = playActivity;
    }
    @Override
    public void adError(String error) {
        playActivity.appnextInterstitial.loadAd();
    }
}
