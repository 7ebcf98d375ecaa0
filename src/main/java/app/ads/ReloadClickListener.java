package app.ads;

import android.view.View;

import musica.apps.hotvideo.MoreApp.MoreAppActivity;

public class ReloadClickListener implements View.OnClickListener {
    public final MoreAppActivity activity;

    public ReloadClickListener(MoreAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Opens the store through invokeOpenStore, the same action as RetryClickListener.
        MoreAppActivity.invokeOpenStore(this.activity);
    }
}
