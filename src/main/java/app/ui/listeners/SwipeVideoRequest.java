package app.ui.listeners;

import d.a.a.a.m;
import d.a.a.s;

import musica.apps.hotvideo.ui.SwipeVideoActivity;

import org.json.JSONObject;

/**
 * Request bound to the swipe screen; the override always returns a fixed JSON content type string.
 */
public class SwipeVideoRequest extends m {

    public final SwipeVideoActivity activity;

    public SwipeVideoRequest(SwipeVideoActivity activity, int method, String url, JSONObject jsonRequest, s.b_2<JSONObject> listener, s.a_2 errorListener) {
        super(method, url, jsonRequest, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public String e() {
        return "application/json; charset=utf-8";
    }
}
