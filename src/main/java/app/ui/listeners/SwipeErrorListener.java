package app.ui.listeners;

import android.util.Log;

import d.a.a.s;
import d.a.a.x;

import musica.apps.hotvideo.ui.SwipeVideoActivity;

/**
 * Only logs the failure; no activity state is changed here.
 */
public class SwipeErrorListener implements s.a_2 {

    public final SwipeVideoActivity activity;

    public SwipeErrorListener(SwipeVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(x e) {
        Log.e("Volley Fail : ", e.getMessage() + "");
    }
}
