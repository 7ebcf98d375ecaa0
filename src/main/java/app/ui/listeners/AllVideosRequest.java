/*
 * Volley JSON request for MainActivity's video list that replaces the server's cache policy with
 * fixed lifetimes. The body is decoded with the charset named in the response headers and parsed
 * into a JSONObject. A bad charset or bad JSON becomes a ParseError, which Volley delivers to the
 * error listener instead of the success listener. The stored mainActivity reference is not read by
 * this class.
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

public class AllVideosRequest extends JsonObjectRequest {
    public final MainActivity mainActivity;

    public AllVideosRequest(MainActivity mainActivity, int method, String url,
            JSONObject jsonRequest,
            Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(method, url, jsonRequest, listener, errorListener);
        this.mainActivity = mainActivity;
    }

    @Override
    public Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            // parseCacheHeaders can return null, for example when the headers forbid caching. A
            // new empty entry is used then, so the response is still cached under the fixed
            // lifetimes below.
            Cache.Entry cacheEntry = HttpHeaderParser.parseCacheHeaders(response);

            if (cacheEntry == null) {
                cacheEntry = new Cache.Entry();
            }

            long now = System.currentTimeMillis();
            // Worked example for a response parsed at time T ms: softTtl becomes T + 180,000, so
            // Volley serves the cache with no refetch until then and with a background refresh
            // after. ttl becomes T + 86,400,000, when the entry is no longer used. Both products
            // fit in an int before being widened.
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
            // Date and Last-Modified are optional. When one is absent, the entry keeps the value
            // parseCacheHeaders gave it, or zero for a new entry.
            headerValue = response.headers.get("Date");

            if (headerValue != null) {
                cacheEntry.serverDate = HttpHeaderParser.parseDateAsEpoch(headerValue);
            }
            headerValue = response.headers.get("Last-Modified");

            if (headerValue != null) {
                cacheEntry.lastModified = HttpHeaderParser.parseDateAsEpoch(headerValue);
            }

            cacheEntry.responseHeaders = response.headers;

            // parseCharset falls back to Volley's default charset when Content-Type names none.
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
        // Content type for the request body this request sends, not for the response it parses.
        return "application/json; charset=utf-8";
    }
}
