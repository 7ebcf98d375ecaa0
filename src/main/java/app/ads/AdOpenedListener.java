package app.ads;

import com.appnext.core.callbacks.OnAdOpened;

import musica.apps.hotvideo.MoreApp.MoreAppActivity;

// Handles the event when the ad is opened.
public class AdOpenedListener implements OnAdOpened {
    public final MoreAppActivity activity;

    public AdOpenedListener(MoreAppActivity activity) {
        this.activity = activity;
    }

    /**
     * Opening needs no action; AdClosedListener handles navigation once the ad closes.
     */
    @Override
    public void adOpened() {
        // Empty placeholder method for opening the ad
    }
}
