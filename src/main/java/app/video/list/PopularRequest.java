/*
 * Volley JSON request used by PopularFragment.fetchPage. It forwards every argument to
 * JsonObjectRequest, reports its body as UTF-8 JSON and keeps the fragment in a final field.
 */
package app.video.list;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

public class PopularRequest extends JsonObjectRequest {

    public final PopularFragment fragment;

    public PopularRequest(PopularFragment fragment, int method, String url, JSONObject jsonRequest, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(method, url, jsonRequest, listener, errorListener);
        this.fragment = fragment;
    }

    @Override
    public String getBodyContentType() {
        return "application/json; charset=utf-8";
    }
}
