package app.ads;

import android.content.Intent;

import com.appnext.core.callbacks.OnAdClosed;

import musica.apps.hotvideo.MoreApp.MoreAppActivity;
import musica.apps.hotvideo.ui.PlayActivity;

// Handles the event when the ad is closed.
public class AdClosedListener implements OnAdClosed {
    public final MoreAppActivity activity;

    public AdClosedListener(MoreAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        // Reload the interstitial ad and proceed to PlayActivity
        activity.interstitialAd.loadAd();
        // Reloading first means a new interstitial can be ready for the next play tap. Request
        // code 2 matches the other PlayActivity launches.
        Intent intent = new Intent(activity, PlayActivity.class);
        activity.startActivityForResult(intent, 2);
    }
}
