package app.ads;

import com.appnext.core.callbacks.OnAdClicked;

import musica.apps.hotvideo.MoreApp.MoreAppActivity;

// Handles the event when the ad is clicked.
public class AdClickListener implements OnAdClicked {
    public final MoreAppActivity activity;

    public AdClickListener(MoreAppActivity activity) {
        this.activity = activity;
    }

    /**
     * Clicks need no handling here; AdClosedListener drives navigation once the ad closes.
     */
    @Override
    public void adClicked() {
        // Empty placeholder method for click
    }
}
