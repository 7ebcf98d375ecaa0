package app.video.list;

import android.util.Log;
import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Logs the failure and hides the spinner; page is left unchanged, so the next trigger asks for the
 * same page.
 */
public class PopularErrorListener implements Response.ErrorListener {

    public final PopularFragment fragment;

    public PopularErrorListener(PopularFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError e) {
        Log.e("Volley Fail : ", e.getMessage() + "");
        fragment.progressBar.setVisibility(View.GONE);
    }
}
