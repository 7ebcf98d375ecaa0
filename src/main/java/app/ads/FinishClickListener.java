/*
 * Click handler that closes the rate screen along with every activity below it in the same task,
 * through finishAffinity.
 */
package app.ads;

import android.view.View;

import musica.apps.hotvideo.MoreApp.RateActivity;

public class FinishClickListener implements View.OnClickListener {
    public final RateActivity activity;

    public FinishClickListener(RateActivity rateActivity) {
        this.activity = rateActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finishAffinity();
    }
}
