/*
 * Appnext interstitial callback for AlbumActivity. When the ad is closed, it starts loading the
 * next interstitial so one is ready again.
 */
package app.ui.listeners;

import com.appnext.core.callbacks.OnAdClosed;

import musica.apps.hotvideo.ui.AlbumActivity;

public class AlbumAdClosedListener implements OnAdClosed {

    public final AlbumActivity albumActivity;

    public AlbumAdClosedListener(AlbumActivity albumActivity) {
        this.albumActivity = albumActivity;
    }
    @Override
    public void onAdClosed() {
        albumActivity.interstitialAd.loadAd();
    }
}
