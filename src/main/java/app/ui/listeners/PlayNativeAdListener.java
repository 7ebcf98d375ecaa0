/*
 * Facebook native ad callbacks for PlayActivity. Only onAdLoaded affects the screen; the other
 * callbacks just log. When a load finishes, the ad is shown through PlayActivity.showNativeAd, but
 * only if it is the ad PlayActivity currently holds.
 */
package app.ui.listeners;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;

import musica.apps.hotvideo.ui.PlayActivity;

public class PlayNativeAdListener implements NativeAdListener {
    public final PlayActivity playActivity;

    public PlayNativeAdListener(PlayActivity playActivity) {
        this.playActivity = playActivity;
    }
    @Override
    public void onMediaDownloaded(Ad ad) {
        // Native ad finished downloading all assets
        Log.e("Facebook logggg", "Native ad finished downloading all assets.");
    }

    @Override
    public void onError(Ad ad,
            AdError adError) {
        // Native ad failed to load
        Log.e("Facebook logggg", "Native ad failed to load: " + adError.getErrorMessage());
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Native ad is loaded and ready to be displayed
        Log.d("Facebook logggg", "Native ad is loaded and ready to be displayed!");
        // Skips display when PlayActivity holds no ad or holds a different one. A callback from an
        // earlier load whose ad has since been replaced is ignored, so it cannot overwrite the
        // current ad. The != check compares object identity, not equality.
        if (PlayActivity.getNativeAd(playActivity) == null) {
            return;
        }
        if (PlayActivity.getNativeAd(playActivity) != ad) {
            return;
        }
        PlayActivity.showNativeAd(playActivity, PlayActivity.getNativeAd(playActivity));
    }

    @Override
    public void onAdClicked(Ad ad) {
        // Native ad clicked
        Log.d("Facebook logggg", "Native ad clicked!");
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        // Native ad impression
        Log.d("Facebook logggg", "Native ad impression logged!");
    }
}
