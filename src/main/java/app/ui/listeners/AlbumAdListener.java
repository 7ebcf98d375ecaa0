package app.ui.listeners;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

import musica.apps.hotvideo.ui.AlbumActivity;

/**
 * Each callback clears bannerContainer before adding its view, so a repeated callback does not add
 * a view that already has a parent.
 */
public class AlbumAdListener extends AdListener {
    public final AlbumActivity activity;
    public final AdView adView;
    public final com.facebook.ads.AdView facebookAdView;

    public AlbumAdListener(AlbumActivity activity, AdView adView, com.facebook.ads.AdView facebookAdView) {
        this.activity = activity;
        this.adView = adView;
        this.facebookAdView = facebookAdView;
    }

    // the banner failed to load: fall back to the Facebook banner
    @Override
    public void onAdFailedToLoad(int errorCode) {
        facebookAdView.loadAd();
        activity.bannerContainer.removeAllViews();
        activity.bannerContainer.addView(facebookAdView);
    }

    @Override
    public void onAdLoaded() {
        // The main banner joins the container only through this callback.
        activity.bannerContainer.removeAllViews();
        activity.bannerContainer.addView(adView);
    }
}
