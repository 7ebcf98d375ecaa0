package app.ui.listeners;

import musica.apps.hotvideo.ui.SwipeVideoActivity;

/**
 * Loading again right after close keeps one interstitial ready for the next ad slot chosen by the
 * swipe scroll listener.
 */
public class SwipeInterstitialListener extends d.d.b.b.a.b_2 {
    public final SwipeVideoActivity activity;

    public SwipeInterstitialListener(SwipeVideoActivity activity) {
        this.activity = activity;
    }

    // the interstitial was closed: load the next one and resume playback
    @Override
    public void a() {
        SwipeVideoActivity.getInterstitialAd(activity)
                .a(new d.d.b.b.a.d_2.a_2().a());

        SwipeVideoActivity.restartPlayback(activity);
    }

}
