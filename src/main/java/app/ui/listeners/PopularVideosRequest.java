/*
 * Volley request for MainActivity's popular list that ignores the server's caching rules in favour
 * of fixed lifetimes: three minutes fresh, then stale but refreshed in the background, and
 * unusable after 24 hours. The body is decoded using the response's charset header and parsed into
 * a JSONObject. A charset or JSON failure is returned as a ParseError, so the error listener runs
 * instead of the success listener. The mainActivity field is set but not used here.
 */
package app.ui.listeners;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonObjectRequest;

import java.io.UnsupportedEncodingException;

import musica.apps.hotvideo.ui.MainActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class PopularVideosRequest extends JsonObjectRequest {
    public final MainActivity mainActivity;

    public PopularVideosRequest(MainActivity mainActivity, int method, String url,
            JSONObject jsonRequest,
            Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(method, url, jsonRequest, listener, errorListener);
        this.mainActivity = mainActivity;
    }

    @Override
    public Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            // A null result, as when the headers forbid caching, is replaced by an empty entry.
            // The response is then cached regardless of those headers.
            Cache.Entry cacheEntry = HttpHeaderParser.parseCacheHeaders(response);

            if (cacheEntry == null) {
                cacheEntry = new Cache.Entry();
            }

            long now = System.currentTimeMillis();
            // If parsed at time T ms, softTtl is T + 180,000 and ttl is T + 86,400,000. Before
            // softTtl a cache hit needs no network; between the two, Volley serves the cache and
            // refetches. 24 * 60 * 60 * 1000 is 86,400,000, which fits in an int.
            final long cacheHitButRefreshed = 3 * 60 * 1000; // in 3 minutes cache will be hit, but
            // also refreshed on background
            final long cacheExpired = 24 * 60 * 60 * 1000; // in 24 hours this cache entry expires
            // completely
            long softExpire = now + cacheHitButRefreshed;
            long ttl = now + cacheExpired;

            cacheEntry.data = response.data;
            cacheEntry.softTtl = softExpire;
            cacheEntry.ttl = ttl;
            String headerValue;
            // Missing Date or Last-Modified headers leave the matching entry field at the value
            // parseCacheHeaders set, or at zero for a new entry.
            headerValue = response.headers.get("Date");

            if (headerValue != null) {
                cacheEntry.serverDate = HttpHeaderParser.parseDateAsEpoch(headerValue);
            }
            headerValue = response.headers.get("Last-Modified");

            if (headerValue != null) {
                cacheEntry.lastModified = HttpHeaderParser.parseDateAsEpoch(headerValue);
            }

            cacheEntry.responseHeaders = response.headers;

            // Without a charset in Content-Type, parseCharset returns Volley's default charset.
            String jsonString = new String(response.data,
                    HttpHeaderParser.parseCharset(response.headers));
            return Response.success(new JSONObject(jsonString), cacheEntry);
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        } catch (JSONException je) {
            return Response.error(
                    new ParseError(je));
        }
    }

    @Override
    public String getBodyContentType() {
        // Describes the body this request sends; it has no effect on how the response is parsed.
        return "application/json; charset=utf-8";
    }
}
