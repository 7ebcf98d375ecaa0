/*
 * Handles the rating screen's submit tap by reading the star count from the activity's rating bar
 * at the moment of the click.
 */
package app.video.core.more;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import musica.apps.hotvideo.MoreApp.RateActivity;

public class RatingSubmitListener implements View.OnClickListener {
    public final RateActivity activity;

    public RatingSubmitListener(RateActivity activity) {
        this.activity = activity;
    }

    /**
     * Four or five stars open this app's store page, as PlayActivity's star button does; fewer
     * stars only thank the user.
     */
    @Override
    public void onClick(View view) {
        // The test is inclusive and works on the float rating: 4.0 and 4.5 open the store, while
        // 3.5 falls through to the thank-you toast.
        if (activity.ratingBar.getRating() >= 4) {
            try {
                // The market: scheme is tried first. When no app can take it, startActivity throws
                // ActivityNotFoundException and the https page for the same package name is opened
                // instead.
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
            } catch (ActivityNotFoundException e) {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
            }
        } else {
            Toast.makeText(activity, "Thank you for your feedback", Toast.LENGTH_SHORT).show();
        }
    }
}
