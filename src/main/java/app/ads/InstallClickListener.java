package app.ads;

import android.view.View;

import musica.apps.hotvideo.MoreApp.MoreAppActivity;

public class InstallClickListener implements View.OnClickListener {
    public final MoreAppActivity activity;

    public InstallClickListener(MoreAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Opens the store through invokeOpenStore, the same action as OpenStoreClickListener.
        MoreAppActivity.invokeOpenStore(this.activity);
    }
}
