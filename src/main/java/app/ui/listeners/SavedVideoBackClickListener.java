/*
 * Back button handler for PlaySavedVideoActivity. It finishes the activity, which returns to the
 * previous screen with no other cleanup.
 */
package app.ui.listeners;

import android.view.View;

import musica.apps.hotvideo.ui.PlaySavedVideoActivity;

public class SavedVideoBackClickListener implements View.OnClickListener {
    public final PlaySavedVideoActivity savedVideoActivity;

    public SavedVideoBackClickListener(PlaySavedVideoActivity savedVideoActivity) {
        this.savedVideoActivity = savedVideoActivity;
    }

    @Override
    public void onClick(View v) {
        savedVideoActivity.finish();
    }
}
