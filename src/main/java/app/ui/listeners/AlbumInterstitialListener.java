/*
 * Keeps the album screen's interstitial stocked after each viewing. The request is built with no
 * targeting or extras. No ad event other than closing is handled here.
 */
package app.ui.listeners;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import musica.apps.hotvideo.ui.AlbumActivity;

/**
 * On this callback a new ad request is made through getGoogleInterstitial.
 */
public class AlbumInterstitialListener extends AdListener {
    public final AlbumActivity activity;

    public AlbumInterstitialListener(AlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        AlbumActivity.getGoogleInterstitial(activity)
                .loadAd(new AdRequest.Builder().build());
    }

}
