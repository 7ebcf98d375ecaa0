/*
 * Volley JSON request for the swipe screen's video pages. It passes method, URL, body and both
 * listeners unchanged to JsonObjectRequest and reports its body as UTF-8 JSON.
 */
package app.ui.listeners;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import musica.apps.hotvideo.ui.SwipeVideoActivity;

import org.json.JSONObject;

public class SwipeVideoRequest extends JsonObjectRequest {

    public final SwipeVideoActivity activity;

    public SwipeVideoRequest(SwipeVideoActivity activity, int method, String url, JSONObject jsonRequest, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(method, url, jsonRequest, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public String getBodyContentType() {
        return "application/json; charset=utf-8";
    }
}
