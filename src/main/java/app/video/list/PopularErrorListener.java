package app.video.list;

import android.util.Log;

import d.a.a.s;
import d.a.a.x;

/**
 * Only logs the failure; page is left unchanged, so the next trigger asks for the same page.
 */
public class PopularErrorListener implements s.a_2 {

    public final PopularFragment fragment;

    public PopularErrorListener(PopularFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(x e) {
        Log.e("Volley Fail : ", e.getMessage() + "");
    }
}
