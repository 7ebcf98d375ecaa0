package app.ui.listeners;

import musica.apps.hotvideo.ui.AlbumActivity;

/**
 * On this callback a new ad request is made through getAdLoader.
 */
public class AlbumInterstitialListener extends d.d.b.b.a.b_2 {
    public final AlbumActivity activity;

    public AlbumInterstitialListener(AlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        AlbumActivity.getAdLoader(activity)
                .a(new d.d.b.b.a.d_2.a_2().a());
    }

}
