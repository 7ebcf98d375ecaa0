/*
 * Google banner callbacks that choose what MainActivity's bannerContainer shows: the Google view
 * once it loads, or the Facebook view when it fails. Each callback clears the container first, so
 * only one banner view is in it.
 */
package app.ui.listeners;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

import musica.apps.hotvideo.ui.MainActivity;

public class MainBannerAdListener extends AdListener {
    public final MainActivity mainActivity;
    public final AdView adMobView;
    public final com.facebook.ads.AdView facebookAdView;

    public MainBannerAdListener(MainActivity mainActivity, AdView adMobView,
            com.facebook.ads.AdView facebookAdView) {
        this.mainActivity = mainActivity;
        this.adMobView = adMobView;
        this.facebookAdView = facebookAdView;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // The fallback view is added at once, while its own load is still in progress.
        facebookAdView.loadAd();
        mainActivity.bannerContainer.removeAllViews();
        mainActivity.bannerContainer.addView(facebookAdView);
    }

    @Override
    public void onAdLoaded() {
        mainActivity.bannerContainer.removeAllViews();
        mainActivity.bannerContainer.addView(adMobView);
    }
}
