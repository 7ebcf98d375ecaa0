/*
 * Shares the saved video selected in the playback screen with the Facebook app through a send
 * intent.
 */
package app.ui.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import musica.apps.hotvideo.ui.PlaySavedVideoActivity;

public class FacebookShareListener implements View.OnClickListener {
    public final PlaySavedVideoActivity activity;

    public FacebookShareListener(PlaySavedVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // The file at index position in videoFiles becomes a content URI, with the app's package
        // name as the FileProvider authority. getUriForFile throws IllegalArgumentException for a
        // file outside the provider's configured paths.
        Uri videoUri = FileProvider.getUriForFile(activity,
                activity.getPackageName(), activity.videoFiles.get(activity.position));

        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_STREAM, videoUri);
        // Grants the receiving app read access to this one URI, so it needs no storage permission
        // of its own.
        shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Restricting the intent to one package keeps every other sharing app out of the chooser.
        shareIntent.setPackage("com.facebook.katana");
        shareIntent.setType("*/*");

        activity.startActivity(Intent.createChooser(shareIntent, "Share With"));
    }
}
