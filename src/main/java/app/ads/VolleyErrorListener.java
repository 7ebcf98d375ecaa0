package app.ads;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import musica.apps.hotvideo.MoreApp.MoreAppActivity;

public class VolleyErrorListener implements Response.ErrorListener {
    public final MoreAppActivity activity;

    public VolleyErrorListener(MoreAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // The text "Volley Fail : " is used as the log tag. A null error message is logged as
        // "null", and the loading dialog is dismissed.
        Log.e("Volley Fail : ", "" + volleyError.getMessage());
        activity.loadingDialog.dismiss();
    }
}
