package app.video.list;

import d.a.a.a.m;
import d.a.a.s;

import org.json.JSONObject;

/**
 * Request bound to the popular fragment; the override always returns a fixed JSON content type
 * string.
 */
public class PopularRequest extends m {

    public final PopularFragment fragment;

    public PopularRequest(PopularFragment fragment, int method, String url, JSONObject jsonRequest, s.b_2<JSONObject> listener, s.a_2 errorListener) {
        super(method, url, jsonRequest, listener, errorListener);
        this.fragment = fragment;
    }

    @Override
    public String e() {
        return "application/json; charset=utf-8";
    }
}
