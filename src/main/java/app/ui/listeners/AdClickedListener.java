/*
 * Receives the Appnext interstitial's click callback for the swipe video screen and keeps that
 * activity in a final field.
 */
package app.ui.listeners;

import com.appnext.core.callbacks.OnAdClicked;

import musica.apps.hotvideo.ui.SwipeVideoActivity;

public class AdClickedListener implements OnAdClicked {
    public final SwipeVideoActivity activity;

    public AdClickedListener(SwipeVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void adClicked() {

    }
}
