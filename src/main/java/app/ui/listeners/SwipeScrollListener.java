/*
 * Tracks which full-height video is on screen as the list scrolls. On each change of index it may
 * request the next page, then either shows an interstitial or restarts playback. The activity's
 * loading and lastIndex fields are shared with the response and error listeners, which clear
 * loading when a request ends. After an ad is shown, playback resumes from that ad's close
 * listener, not from here.
 */
package app.ui.listeners;

import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import musica.apps.hotvideo.ui.SwipeVideoActivity;

public class SwipeScrollListener extends RecyclerView.OnScrollListener {
    public final SwipeVideoActivity activity;

    public SwipeScrollListener(SwipeVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Example: with a list 1920 pixels tall and an offset of 4000, index is 4000 / 1920 = 2,
        // the third video. Integer division changes the index only when the offset crosses a
        // multiple of the height.
        int scroll = recyclerView.computeVerticalScrollOffset();

        // each video fills the whole list height
        int index = scroll / recyclerView.getHeight();

        // Scrolls within one video fire onScrolled repeatedly but reach neither the paging nor the
        // ad logic.
        if (index != activity.currentIndex) {
            activity.currentIndex = index;
            // state counts index changes and sets the ad cadence below: with state at 4, 8, 12 and
            // so on, an ad slot comes up.
            activity.state++;

            if (!activity.loading) {
                // Runs once per arrival at lastIndex; once a request is sent, loading stays true
                // until the response or error listener clears it.
                if (activity.currentIndex == activity.lastIndex) {
                    if (!SwipeVideoActivity.hasNetwork(activity)) {
                        Toast.makeText(activity, "Please Check Internet Connection", Toast.LENGTH_SHORT).show();
                    } else {
                        activity.loading = true;
                        // The next page number is the activity's current page from getPage plus
                        // one.
                        SwipeVideoActivity.fetchPage(activity, SwipeVideoActivity.getPage(activity) + 1);
                    }
                }
            }

            // every fourth video an ad is shown, alternating between the two ad networks
            if (activity.state % 4 == 0) {
                // adCounter counts ad slots. An even count picks the Google interstitial and an
                // odd one the Appnext interstitial. If the chosen ad is not loaded, playback
                // restarts instead and the slot is still spent.
                activity.adCounter++;
                if (activity.adCounter % 2 == 0) {
                    if (SwipeVideoActivity.getInterstitialAd(activity).isLoaded()) {
                        SwipeVideoActivity.getInterstitialAd(activity).show();
                    } else {
                        SwipeVideoActivity.restartPlayback(activity);
                    }
                } else {
                    if (activity.appnextInterstitial.isAdLoaded()) {
                        activity.appnextInterstitial.showAd();
                    } else {
                        SwipeVideoActivity.restartPlayback(activity);
                    }
                }
            } else {
                SwipeVideoActivity.restartPlayback(activity);
            }
        }
    }
}
