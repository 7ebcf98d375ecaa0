/*
 * Receives the Appnext interstitial's opened callback for the swipe video screen and keeps that
 * activity in a final field.
 */
package app.ui.listeners;

import com.appnext.core.callbacks.OnAdOpened;

import musica.apps.hotvideo.ui.SwipeVideoActivity;

public class AdOpenedListener implements OnAdOpened {
    public final SwipeVideoActivity activity;

    public AdOpenedListener(SwipeVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void adOpened() {

    }
}
