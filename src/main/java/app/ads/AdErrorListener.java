package app.ads;

import com.appnext.core.callbacks.OnAdError;

import musica.apps.hotvideo.MoreApp.MoreAppActivity;

// Handles the scenario when the ad cannot be loaded.
public class AdErrorListener implements OnAdError {
    public final MoreAppActivity activity;

    public AdErrorListener(MoreAppActivity activity) {
        this.activity = activity;
    }

    /**
     * Each error starts a new load straight away; the error message is not read.
     */
    @Override
    public void adError(String error) {
        // If there's an error loading the ad, attempt to reload it.
        activity.interstitialAd.loadAd();
    }
}
