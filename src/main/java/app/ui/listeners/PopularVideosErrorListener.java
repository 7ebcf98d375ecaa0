package app.ui.listeners;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import musica.apps.hotvideo.ui.MainActivity;

/**
 * Logs the failure and dismisses the loading dialog; the tabs are not set up.
 */
public class PopularVideosErrorListener implements Response.ErrorListener {
    public final MainActivity mainActivity;

    public PopularVideosErrorListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("Volley Fail : ", "" + error.getMessage());
        mainActivity.loadingDialog.dismiss();
    }
}
