/*
 * Plays one video file from the app's folder on external storage and offers buttons to share it.
 * initViews reads the "pos" extra, loadVideoFiles lists the folder into videoFiles, and the entry
 * at that index is turned into a content URI through FileProvider and played in a VideoView with a
 * MediaController. The close button and the four share buttons get listener objects built with
 * this activity.
 */
package musica.apps.hotvideo.ui;

import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.github.clans.fab.FloatingActionButton;
import com.powerpixelmusic.mbitapp.R;

import app.ui.listeners.FacebookShareListener;
import app.ui.listeners.InstagramShareListener;
import app.ui.listeners.SavedVideoBackClickListener;
import app.ui.listeners.SavedVideoShareClickListener;
import app.ui.listeners.WhatsAppShareListener;

import java.io.File;
import java.util.ArrayList;

public class PlaySavedVideoActivity extends AppCompatActivity {
    public VideoView videoView;

    /**
     * Filled by loadVideoFiles in the order listFiles returns, which the "pos" extra indexes into.
     */
    public ArrayList<File> videoFiles = new ArrayList<>();
    public int position;

    public ImageView closeButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_saved_video);
        initViews();
    }

    public void loadVideoFiles() {
        // The folder sits directly under the external storage root and is named by the folder_name
        // string resource.
        String folderPath = Environment.getExternalStorageDirectory().toString() + "/"+getString(R.string.folder_name);
        Log.d("Files", "Path: " + folderPath);
        File directory = new File(folderPath);
        File[] files = directory.listFiles();
        // listFiles gives null when the folder is missing or cannot be read; the list then stays
        // empty and initViews finishes the activity.
        if (files == null) {
            return;
        }

        Log.d("Files", "Size: " + files.length);
        for (int i = 0; i < files.length; i++) {
            Log.e("Files", "FileName:" + files[i].getName());
            // Every entry is taken without filtering, so subfolders and non-video files also count
            // toward the positions.
            videoFiles.add(files[i]);
        }
    }

    public final void initViews() {
        // Defaults to 0 when the caller sends no position.
        position  = getIntent().getIntExtra("pos",0);

        closeButton = (ImageView) findViewById(R.id.iv_close);
        // Wired before the file check, so the close button works even when the activity is about
        // to finish.
        closeButton.setOnClickListener(new SavedVideoBackClickListener(this));

        loadVideoFiles();
        // Example: with 3 files, pos 3 or more finishes at once instead of reading past the end of
        // the list.
        if (position >= videoFiles.size()) {
            finish();
            return;
        }
        videoView = (VideoView) findViewById(R.id.simpleVideoView);
        FloatingActionButton shareButton = (FloatingActionButton) findViewById(R.id.iv_send);
        FloatingActionButton whatsappButton = (FloatingActionButton) findViewById(R.id.iv_whatsapp);
        FloatingActionButton facebookButton = (FloatingActionButton) findViewById(R.id.iv_facebook);
        FloatingActionButton instaButton = (FloatingActionButton) findViewById(R.id.iv_insta);
        // The package name is used as the FileProvider authority, so it must match a provider the
        // app declares.
        Uri uri = FileProvider.getUriForFile(this, getPackageName(), videoFiles.get(position).getAbsoluteFile());

        videoView.setVideoURI(uri);
        videoView.canPause();
        videoView.canSeekForward();
        videoView.start();
        // The controller is attached after start, so playback begins before the controls are
        // bound.
        MediaController mediaController = new MediaController(this);
        videoView.setMediaController(mediaController);
        shareButton.setOnClickListener(new SavedVideoShareClickListener(this));
        whatsappButton.setOnClickListener(new WhatsAppShareListener(this));
        facebookButton.setOnClickListener(new FacebookShareListener(this));
        instaButton.setOnClickListener(new InstagramShareListener(this));


    }
}
