package app.ui.listeners;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

import musica.apps.hotvideo.ui.PlayActivity;

/**
 * Play-screen banner: adds the com.facebook.ads view when the Google banner fails and the Google
 * view when it loads. Each callback clears the container first.
 */
public class PlayBannerAdListener extends AdListener {
    public final PlayActivity playActivity;
    public final AdView adMobView;
    public final com.facebook.ads.AdView facebookAdView;

    public PlayBannerAdListener(PlayActivity playActivity, AdView adMobView,
            com.facebook.ads.AdView facebookAdView) {
        this.playActivity = playActivity;
        this.adMobView = adMobView;
        this.facebookAdView = facebookAdView;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        facebookAdView.loadAd();
        playActivity.bannerContainer.removeAllViews();
        playActivity.bannerContainer.addView(facebookAdView);
    }

    @Override
    public void onAdLoaded() {
        playActivity.bannerContainer.removeAllViews();
        playActivity.bannerContainer.addView(adMobView);
    }
}
