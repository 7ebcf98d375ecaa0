package app.ads;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonObjectRequest;

import java.io.UnsupportedEncodingException;

import musica.apps.hotvideo.MoreApp.MoreAppActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Custom request class for fetching API data from the server.
 * It extends Volley's JsonObjectRequest.
 */
public class ApiRequest extends JsonObjectRequest {

    // Reference to the associated activity instance
    public final MoreAppActivity activity;

    /**
     * Constructs a new ApiRequest.
     *
     * @param activity The activity that initiates this request.
     * @param method   The HTTP method (e.g., GET, POST).
     * @param url      The endpoint URL for the API request.
     * @param jsonRequest The JSON request payload (if applicable).
     * @param listener     Listener to handle the successful response.
     * @param errorListener Listener to handle any errors during the request.
     */
    public ApiRequest(MoreAppActivity activity, int method, String url, JSONObject jsonRequest,
               Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(method, url, jsonRequest, listener, errorListener);
        this.activity = activity;
    }

    /**
     * Parse the raw network response into the final typed response.
     *
     * @param response The raw network response received from the server.
     * @return The parsed response, either containing the JSON object or an error.
     */
    @Override
    public Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            // Get caching information from the raw response.
            Cache.Entry cacheEntry = HttpHeaderParser.parseCacheHeaders(response);
            // Volley returns null when headers forbid caching; a new entry makes this response
            // cacheable regardless.
            if (cacheEntry == null) {
                cacheEntry = new Cache.Entry();
            }

            long currentTime = System.currentTimeMillis();
            // 60*60*1000*24 = 86,400,000 ms, within int range, so the int product is exact before
            // widening to long.
            long cacheValidityPeriod = 60 * 60 * 1000 * 24; // 24 hours
            long softExpirationPeriod = 60 * 1000 * 3; // 3 minutes

            // Update cache settings.
            cacheEntry.data = response.data;
            // Server expiry is overridden. For a response at time t, the cache is used alone until
            // t+180,000 ms and used with a background refresh until t+86,400,000 ms; after that it
            // is fetched again.
            cacheEntry.softTtl = currentTime + softExpirationPeriod;
            cacheEntry.ttl = currentTime + cacheValidityPeriod;

            // Update headers if they exist.
            String responseDate = response.headers.get("Date");
            if (responseDate != null) {
                // A missing header leaves the earlier value, which is zero for a newly created
                // entry.
                cacheEntry.serverDate = HttpHeaderParser.parseDateAsEpoch(responseDate);
            }

            String lastModified = response.headers.get("Last-Modified");
            if (lastModified != null) {
                cacheEntry.lastModified = HttpHeaderParser.parseDateAsEpoch(lastModified);
            }

            cacheEntry.responseHeaders = response.headers;

            // Parse the JSON data from the response.
            String parsedResponse = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
            JSONObject jsonResponse = new JSONObject(parsedResponse);

            return Response.success(jsonResponse, cacheEntry);
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        } catch (JSONException je) {
            return Response.error(new ParseError(je));
        }
    }
}
