package app.ads;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;

import musica.apps.hotvideo.MoreApp.RateActivity;

/**
 * Event listener for Facebook Native Ads within the context of the RateActivity.
 */
public class FacebookNativeAdListener implements NativeAdListener {
    public final RateActivity activity;

    /**
     * Initializes the FacebookNativeAdListener.
     *
     * @param activity The respective RateActivity instance.
     */
    public FacebookNativeAdListener(RateActivity activity) {
        this.activity = activity;
    }

    /**
     * Invoked when the native ad has been clicked by the user.
     *
     * @param ad Ad instance associated with the event.
     */
    @Override
    public void onAdClicked(Ad ad) {
        // Click, impression and media callbacks only log under the same tag; none of them touches
        // the activity.
        Log.d("Facebook logggg", "Native ad clicked!");
    }

    /**
     * Invoked when the native ad has successfully loaded and is ready for use.
     *
     * @param ad Ad instance that has loaded.
     */
    @Override
    public void onAdLoaded(Ad ad) {
        // Only the ad the activity currently holds is rendered. Callbacks for any other ad object
        // are ignored, so a stale load cannot replace a newer ad.
        Log.d("Facebook logggg", "Native ad is loaded and ready to be displayed!");

        // Check if the loaded ad corresponds to the one in the activity
        if (RateActivity.getNativeAd(this.activity) != null && RateActivity.getNativeAd(this.activity) == ad) {
            // Render the native ad on the UI
            RateActivity.invokeRenderNativeAd(this.activity, RateActivity.getNativeAd(this.activity));
        }
    }

    /**
     * Invoked when an error occurs during the native ad loading process.
     *
     * @param ad Ad instance associated with the error.
     * @param error Details about the encountered error.
     */
    @Override
    public void onError(Ad ad, AdError error) {
        // Errors are only logged; no fallback ad is loaded and nothing is shown in its place.
        Log.e("Facebook logggg", "Native ad failed to load: " + error.getErrorMessage());
    }

    /**
     * Invoked when an impression is logged for the native ad.
     *
     * @param ad Ad instance associated with the impression.
     */
    @Override
    public void onLoggingImpression(Ad ad) {
        Log.d("Facebook logggg", "Native ad impression logged!");
    }

    /**
     * Invoked when all assets of the native ad have been downloaded.
     *
     * @param ad Ad instance with downloaded assets.
     */
    @Override
    public void onMediaDownloaded(Ad ad) {
        Log.e("Facebook logggg", "Native ad finished downloading all assets.");
    }
}
