package app.ads;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import musica.apps.hotvideo.MoreApp.MoreAppActivity;

/**
 * Listener for API key retrieval responses within the MoreAppActivity context.
 */
public class ApiKeyListener implements ValueEventListener {
    public final MoreAppActivity activity;

    /**
     * Initializes a new instance of the ApiKeyListener.
     *
     * @param activity The associated MoreAppActivity instance.
     */
    public ApiKeyListener(MoreAppActivity activity) {
        this.activity = activity;
    }

    /**
     * Invoked when the API key retrieval is successful.
     *
     * @param result The outcome of the API key request.
     */
    @Override
    public void onDataChange(DataSnapshot result) {
        // Concatenating with "" turns a missing child's null value into the text "null" instead of
        // throwing.
        MoreAppActivity.apiKey = "" + result.child("apikey").getValue();
        // The key is appended to requestUrl in place, so the URL must already be ready for a
        // parameter. A repeat callback appends it again.
        this.activity.requestUrl = this.activity.requestUrl + "key=" + MoreAppActivity.apiKey;
        MoreAppActivity.invokeFetchMoreApps(this.activity);
    }

    /**
     * Invoked when there's an issue with retrieving the API key.
     *
     * @param error Details about the encountered error.
     */
    @Override
    public void onCancelled(DatabaseError error) {
        // On cancel only the dialog closes; no fetch is made.
        this.activity.loadingDialog.dismiss();
    }
}
