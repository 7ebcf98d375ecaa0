/*
 * Runnable that leaves the splash screen. It opens the more-apps activity and finishes the splash
 * activity, so Back does not return to it.
 */
package app.ui.listeners;

import android.content.Intent;

import musica.apps.hotvideo.MoreApp.MoreAppActivity;
import musica.apps.hotvideo.ui.SplashActivity;

public class SplashNavigator implements Runnable {
    public final SplashActivity activity;

    public SplashNavigator(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Intent mainIntent = new Intent(activity, MoreAppActivity.class);
        activity.startActivity(mainIntent);
        activity.finish();
    }
}
