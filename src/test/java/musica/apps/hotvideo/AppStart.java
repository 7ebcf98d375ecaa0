/*
 * Drives the app from its launcher activity under Robolectric with native graphics, playing only
 * the system's part. It builds each activity the current one starts, grants any permission
 * request, and saves a PNG of every screen before leaving it. The loop ends after 60 seconds of
 * wall time, or once the more-apps screen has filled its grid. The stub server runs for the whole
 * loop and is stopped in finally, even when a step throws.
 */
package musica.apps.hotvideo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;

import musica.apps.hotvideo.MoreApp.MoreAppActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): runs the app under Robolectric from the manifest's launcher, doing
 * only the host's part, and saves each screen shown under target/screens/. Not part of the tests.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    private final File screens = new File("target/screens");
    /**
     * Numbers the screenshots from 01, so the files sort in the order the screens appeared.
     */
    private int shown;

    @Test
    public void start() throws Exception {
        StubServer.start();
        screens.mkdirs();
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity current = null;
        try {
            for (long end = System.currentTimeMillis() + 60000; System.currentTimeMillis() < end; ) {
                if (intent != null) {
                    // The class named in the intent is loaded by name and set up with that same
                    // intent, so extras the previous screen put in reach it.
                    current = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
                    intent = null;
                }
                Intent next = shadowOf(current).getNextStartedActivity();
                // A permission request is answered as Allow: the names are granted in the shadow
                // application, and an all-granted result array goes with the request to
                // SplashTest.answer.
                if (next != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction())) {
                    // the user taps Allow
                    String[] names = next.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
                    int[] results = new int[names.length];
                    Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
                    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(names);
                    SplashTest.answer(current, next, results);
                } else if (next != null && next.getComponent() != null) {
                    save(current);
                    intent = next;
                    continue;
                }
                // Advancing the looper by 100 ms runs posted and delayed work; the real sleep
                // gives background threads, such as stub server replies, time to post back.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(100);
                // A child in the grid means the apps answer has been applied. One more second of
                // looper time lets the remaining posted work run before the last shot.
                if (current instanceof MoreAppActivity && ((MoreAppActivity) current).moreAppsGrid.getChildCount() > 0) {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                    break;
                }
            }
            save(current);
        } finally {
            StubServer.stop();
        }
    }

    private void save(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, which setup provides; a zero width or
        // height would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // For example, the third saved screen, if it is MoreAppActivity, becomes
        // 03-MoreAppActivity.png.
        File file = new File(screens, String.format("%02d-%s.png", ++shown, activity.getClass().getSimpleName()));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + file);
    }
}
