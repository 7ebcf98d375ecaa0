/*
 * Swaps the rate screen's banner slot between a Google banner and a Facebook fallback, depending
 * on whether the Google banner loads.
 */
package app.ads;

import com.google.android.gms.ads.AdListener;

import musica.apps.hotvideo.MoreApp.RateActivity;

public class RateAdListener extends AdListener {
    public final com.facebook.ads.AdView facebookAdView;
    public final com.google.android.gms.ads.AdView googleAdView;
    public final RateActivity activity;

    public RateAdListener(RateActivity activity, com.google.android.gms.ads.AdView googleAdView, com.facebook.ads.AdView facebookAdView) {
        this.activity = activity;
        this.googleAdView = googleAdView;
        this.facebookAdView = facebookAdView;
    }

    @Override
    public void onAdLoaded() {
        // Clearing the container first leaves exactly one banner in it, even if the Facebook
        // fallback was added there earlier.
        this.activity.bannerContainer.removeAllViews();
        this.activity.bannerContainer.addView(this.googleAdView);
    }

    // Falls back to the Facebook banner when the Google banner fails
    @Override
    public void onAdFailedToLoad(int errorCode) {
        // The Facebook banner is put into the slot at once while its own load runs; the Google
        // error code is not read.
        this.facebookAdView.loadAd();
        this.activity.bannerContainer.removeAllViews();
        this.activity.bannerContainer.addView(this.facebookAdView);
    }
}
