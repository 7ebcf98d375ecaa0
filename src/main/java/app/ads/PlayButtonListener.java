/*
 * Routes a play tap through a fixed priority: an info dialog when the fetched app status is "1",
 * else a loaded Google interstitial, else the activity's other loaded interstitial, else straight
 * to the player screen.
 */
package app.ads;

import android.content.Intent;
import android.view.View;

import musica.apps.hotvideo.MoreApp.MoreAppActivity;
import musica.apps.hotvideo.ui.PlayActivity;

public class PlayButtonListener implements View.OnClickListener {
    public final MoreAppActivity activity;

    public PlayButtonListener(MoreAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The status check runs first, so a status of "1" shows the dialog even when an ad is
        // ready.
        if (MoreAppActivity.appStatus.equals("1")) {
            MoreAppActivity.invokeShowInfoDialog(this.activity);
        } else if (MoreAppActivity.getGoogleInterstitial(this.activity).isLoaded()) {
            // Showing an ad does not open the player here; the close listeners start PlayActivity
            // once the ad is dismissed.
            MoreAppActivity.getGoogleInterstitial(this.activity).show();
        } else if (this.activity.interstitialAd.isAdLoaded()) {
            this.activity.interstitialAd.showAd();
        } else {
            Intent intent = new Intent(this.activity, PlayActivity.class);
            this.activity.startActivityForResult(intent, 2);
        }
    }
}
