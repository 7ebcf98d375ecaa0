/*
 * Appnext error callback for AlbumActivity. Any load error, whatever its message, makes it call
 * loadAd again on the same interstitial straight away.
 */
package app.ui.listeners;

import com.appnext.core.callbacks.OnAdError;

import musica.apps.hotvideo.ui.AlbumActivity;

public class AlbumAdErrorListener implements OnAdError {
    public final AlbumActivity albumActivity;

    public AlbumAdErrorListener(AlbumActivity albumActivity) {
        this.albumActivity = albumActivity;
    }
    @Override
    public void adError(String error) {
        albumActivity.interstitialAd.loadAd();
    }
}
