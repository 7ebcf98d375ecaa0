package app.ui.listeners;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import musica.apps.hotvideo.ui.MainActivity;

/**
 * Logs the failure and dismisses the loading dialog; the follow-up fetch is not started and
 * recentVideos keeps its previous contents.
 */
public class AllVideosErrorListener implements Response.ErrorListener {
    public final MainActivity mainActivity;

    public AllVideosErrorListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("Volley Fail : ", "" + error.getMessage());
        mainActivity.loadingDialog.dismiss();
    }
}
