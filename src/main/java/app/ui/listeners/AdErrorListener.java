/*
 * Handles an Appnext interstitial error on the swipe screen by asking that same interstitial to
 * load again. The error text passed in is ignored.
 */
package app.ui.listeners;

import com.appnext.core.callbacks.OnAdError;

import musica.apps.hotvideo.ui.SwipeVideoActivity;

public class AdErrorListener implements OnAdError {
    public final SwipeVideoActivity activity;

    public AdErrorListener(SwipeVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void adError(String error) {
        activity.appnextInterstitial.loadAd();
    }
}
