/*
 * Restores the swipe screen after an Appnext interstitial is dismissed. It first asks the same
 * interstitial to load its next ad, then restarts video playback in the activity.
 */
package app.ui.listeners;

import com.appnext.core.callbacks.OnAdClosed;

import musica.apps.hotvideo.ui.SwipeVideoActivity;

public class AdClosedListener implements OnAdClosed {
    public final SwipeVideoActivity activity;

    public AdClosedListener(SwipeVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        activity.appnextInterstitial.loadAd();

        SwipeVideoActivity.restartPlayback(activity);
    }
}
