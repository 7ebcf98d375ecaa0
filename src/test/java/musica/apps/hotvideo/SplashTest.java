/*
 * Drives the app's launcher activity under Robolectric through its storage permission request.
 * launch takes the launcher class from the manifest's launch intent instead of naming one. answer
 * plays the system dialog's part by sending a permission result back for the request intent the
 * activity started. Each test then moves the main looper's clock with idleFor to check when the
 * splash opens MoreAppActivity and finishes.
 */
package musica.apps.hotvideo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import java.time.Duration;

import musica.apps.hotvideo.MoreApp.MoreAppActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    /**
     * Order matters: assertArrayEquals compares element by element, and answer pairs its results
     * with these names by index.
     */
    private static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    /**
     * setup runs create, start and resume on whichever activity the manifest marks as launcher;
     * getLaunchIntentForPackage returns null when there is none, and the next line would then
     * throw.
     */
    private Activity launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(launcher, launch).setup().get();
    }

    /** Answers a permission request as the system's dialog does. */
    static void answer(Activity activity, Intent request, int... results) {
        // The answer copies the names from the request and pairs them by index with results, so a
        // two-name request needs two results; for example GRANTED, DENIED grants write and refuses
        // read.
        Intent answer = new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES,
                        request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES))
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results);
        // receiveResult hands the answer back as the result of the request intent, which the
        // activity receives as its permission result.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, answer);
    }

    @Test
    public void manifestApplicationStartsPush() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        // The static instance must be the very object Robolectric built from the manifest, not
        // merely another MyApplication.
        assertTrue(MyApplication.instance == RuntimeEnvironment.getApplication());
    }

    @Test
    public void launcherAsksForStorageThenOpensHomeAfterThreeSeconds() throws Exception {
        Activity splash = launch();
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        assertArrayEquals(STORAGE, request.requestedPermissions);
        assertEquals(12, request.requestCode);

        int granted = PackageManager.PERMISSION_GRANTED;
        // getNextStartedActivity pops the queue: this call takes the permission request intent, so
        // the later checks see only activities started after the answer.
        answer(splash, shadowOf(splash).getNextStartedActivity(), granted, granted);
        // 2900 ms after the grant nothing has started; the next 100 ms bring it to exactly 3000,
        // when MoreAppActivity must start, pinning the delay to three seconds from the answer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(MoreAppActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void refusedStorageIsAskedAgainUntilRefusedForGood() throws Exception {
        Activity splash = launch();
        // Only the read permission, which the answer below refuses, is marked as one to explain,
        // so this refusal is a plain no rather than a final one.
        shadowOf(splash.getPackageManager()).setShouldShowRequestPermissionRationale(STORAGE[1], true);
        answer(splash, shadowOf(splash).getNextStartedActivity(), PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED);
        Intent again = shadowOf(splash).getNextStartedActivity();
        assertArrayEquals(STORAGE, again.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES));
        // Five seconds pass with the second request open and nothing starts, so the three-second
        // timer waits for a final answer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());

        // "don't ask again": the system refuses at once, so the app goes on
        shadowOf(splash.getPackageManager()).setShouldShowRequestPermissionRationale(STORAGE[1], false);
        answer(splash, again, PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(MoreAppActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
