package app.ads;

import android.view.View;

import musica.apps.hotvideo.MoreApp.MoreAppActivity;

public class OpenStoreClickListener implements View.OnClickListener {
    public final MoreAppActivity activity;

    public OpenStoreClickListener(MoreAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The click opens the store, the same action as InstallClickListener.
        MoreAppActivity.invokeOpenStore(this.activity);
    }
}
