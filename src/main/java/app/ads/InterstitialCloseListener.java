/*
 * Responds to the Google interstitial being dismissed by starting a fresh load of it and then
 * moving on to the player screen.
 */
package app.ads;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import musica.apps.hotvideo.MoreApp.MoreAppActivity;
import musica.apps.hotvideo.ui.PlayActivity;

public class InterstitialCloseListener extends AdListener {
    public final MoreAppActivity activity;

    public InterstitialCloseListener(MoreAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        // Reloading right away lets a later play tap find the interstitial loaded again.
        MoreAppActivity.getGoogleInterstitial(this.activity).loadAd(new AdRequest.Builder().build());
        Intent intent = new Intent(this.activity, PlayActivity.class);
        // Request code 2 matches the one used on the other paths into the player screen.
        this.activity.startActivityForResult(intent, 2);
    }
}
