/*
 * Shares the saved video that PlaySavedVideoActivity is currently showing, through the system
 * chooser.
 */
package app.ui.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import musica.apps.hotvideo.ui.PlaySavedVideoActivity;

public class SavedVideoShareClickListener implements View.OnClickListener {
    public final PlaySavedVideoActivity savedVideoActivity;

    public SavedVideoShareClickListener(PlaySavedVideoActivity savedVideoActivity) {
        this.savedVideoActivity = savedVideoActivity;
    }

    @Override
    public void onClick(View v) {
        // The package name is used as the FileProvider authority, so a provider with that
        // authority covering the file's directory must be declared; otherwise getUriForFile throws
        // IllegalArgumentException. position must be a valid index into videoFiles.
        Uri fileUri = FileProvider.getUriForFile(savedVideoActivity,
                savedVideoActivity.getPackageName(),
                savedVideoActivity.videoFiles.get(savedVideoActivity.position));

        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
        // Gives the receiving app temporary read access to the content URI; without it, the target
        // cannot open the file.
        shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        shareIntent.setType("*/*");
        savedVideoActivity.startActivity(Intent.createChooser(shareIntent, "Share With"));
    }
}
