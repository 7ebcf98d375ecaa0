package app.ui.listeners;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import musica.apps.hotvideo.ui.SwipeVideoActivity;

/**
 * Logs the failure and clears the activity's loading flag, so the next arrival at the last video
 * asks for the page again.
 */
public class SwipeErrorListener implements Response.ErrorListener {

    public final SwipeVideoActivity activity;

    public SwipeErrorListener(SwipeVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError e) {
        Log.e("Volley Fail : ", e.getMessage() + "");
        activity.loading = false;
    }
}
