/*
 * Robolectric tests for the saved-videos album and its player. saveVideos copies three stub clips
 * into the app's folder on the emulated external storage. The tests then check the grid count and
 * the index a tap sends, the cases of a missing or unlistable folder, and that the player plays a
 * content URI and shares that same URI from each share button.
 */
package musica.apps.hotvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import com.powerpixelmusic.mbitapp.R;

import java.io.File;
import java.nio.file.Files;

import musica.apps.hotvideo.ui.AlbumActivity;
import musica.apps.hotvideo.ui.PlaySavedVideoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class AlbumTest {

    /** Saves three videos where the app keeps them. */
    private static File saveVideos() throws Exception {
        // The folder name comes from the same string resource the app reads, so the test writes
        // exactly where AlbumActivity lists.
        File folder = new File(Environment.getExternalStorageDirectory(),
                RuntimeEnvironment.getApplication().getString(R.string.folder_name));
        folder.mkdirs();
        for (int i = 1; i <= 3; i++) {
            // The clips come from the stub server's fixture directory and are saved as video1.mp4
            // to video3.mp4.
            Files.copy(new File(StubServer.STUBS, "files/clip" + i + ".mp4").toPath(), new File(folder, "video" + i + ".mp4").toPath());
        }
        return folder;
    }

    @Test
    public void albumListsSavedVideosAndOpensOne() throws Exception {
        saveVideos();
        AlbumActivity activity = Robolectric.buildActivity(AlbumActivity.class).setup().get();
        // Idling the main looper runs posted work such as RecyclerView layout;
        // findViewHolderForAdapterPosition finds nothing before layout.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, activity.creationsRecycler.getAdapter().getItemCount());
        // Position 2 is the third cell. The started intent must carry pos 2, so the index passes
        // unchanged from the grid to the player.
        activity.creationsRecycler.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlaySavedVideoActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(2, intent.getIntExtra("pos", -1));
        activity.backButton.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void albumWithoutFolderIsEmptyAndPlayerCloses() throws Exception {
        AlbumActivity activity = Robolectric.buildActivity(AlbumActivity.class).setup().get();
        // With no folder the album never sets an adapter, and the player has no saved file to
        // show, so it finishes at once.
        assertNull(activity.creationsRecycler.getAdapter());
        assertTrue(Robolectric.buildActivity(PlaySavedVideoActivity.class).setup().get().isFinishing());

        // a folder that cannot be listed
        new File(Environment.getExternalStorageDirectory(), activity.getString(R.string.folder_name)).createNewFile();
        assertNull(Robolectric.buildActivity(AlbumActivity.class).setup().get().creationsRecycler.getAdapter());
    }

    @Test
    public void savedVideoPlaysAndIsSharedAsContentUri() throws Exception {
        saveVideos();
        PlaySavedVideoActivity activity = Robolectric.buildActivity(PlaySavedVideoActivity.class,
                new Intent().putExtra("pos", 1)).setup().get();
        // The expected name is read from the activity's own list at index 1, so the test does not
        // depend on the order of the directory listing.
        String name = activity.videoFiles.get(1).getName();
        // The video reaches VideoView as a content URI whose authority is the package name and
        // whose path ends with the file name, not as a file path.
        Uri uri = Uri.parse(shadowOf(activity.videoView).getVideoURIString());
        assertEquals("content", uri.getScheme());
        assertEquals(activity.getPackageName(), uri.getAuthority());
        assertTrue(uri.getPath().endsWith("/" + name));
        assertEquals(ShadowVideoView.START, shadowOf(activity.videoView).getCurrentVideoState());

        int[] buttons = {R.id.iv_send, R.id.iv_whatsapp, R.id.iv_facebook, R.id.iv_insta};
        String[] targets = {null, "com.whatsapp", "com.facebook.katana", "com.instagram.android"};
        // Each button starts a chooser whose EXTRA_INTENT is an ACTION_SEND with the same URI and
        // the read-permission flag. The generic send button sets no package, and each of the other
        // three targets one fixed package.
        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, share.getAction());
            assertEquals(uri, share.getParcelableExtra(Intent.EXTRA_STREAM));
            assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, share.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION);
            assertEquals(targets[i], share.getPackage());
        }
        activity.closeButton.performClick();
        assertTrue(activity.isFinishing());
    }
}
