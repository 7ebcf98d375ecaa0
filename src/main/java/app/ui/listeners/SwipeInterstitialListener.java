/*
 * Ad listener for the Google interstitial that SwipeScrollListener shows on even ad slots. It
 * mirrors AdClosedListener for the Appnext network, so closing an ad from either network brings
 * the video back.
 */
package app.ui.listeners;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import musica.apps.hotvideo.ui.SwipeVideoActivity;

public class SwipeInterstitialListener extends AdListener {
    public final SwipeVideoActivity activity;

    public SwipeInterstitialListener(SwipeVideoActivity activity) {
        this.activity = activity;
    }

    // the interstitial was closed: load the next one and resume playback
    @Override
    public void onAdClosed() {
        SwipeVideoActivity.getInterstitialAd(activity)
                .loadAd(new AdRequest.Builder().build());

        SwipeVideoActivity.restartPlayback(activity);
    }

}
