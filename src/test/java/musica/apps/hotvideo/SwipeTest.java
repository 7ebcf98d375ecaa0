/*
 * Checks SwipeVideoActivity, the full-screen pager over a video list: which video plays, tap to
 * pause, paging when the last video shows, and when interstitials are tried. Each test first fills
 * MainActivity's static lists through VideoListTest.loadLists, since the activity takes its videos
 * from them, then opens it with the list type and start position as extras. Moving to a position
 * means scrolling the RecyclerView and idling the main looper, so layout and the app's scroll
 * callbacks run before the asserts.
 */
package musica.apps.hotvideo;

import static musica.apps.hotvideo.StubServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.appnext.ads.interstitial.Interstitial;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.gms.ads.InterstitialAd;
import com.powerpixelmusic.mbitapp.R;

import java.util.List;

import musica.apps.hotvideo.ui.MainActivity;
import musica.apps.hotvideo.ui.SwipeVideoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SwipeTest {

    /** Interstitials that are ready, to see which network the rule picks. */
    static class ReadyGoogleAd extends InterstitialAd {
        /**
         * Counts show calls; the ad test expects exactly one per network.
         */
        int shown;

        ReadyGoogleAd(Context context) {
            super(context);
        }

        @Override
        public boolean isLoaded() {
            return true;
        }

        @Override
        public void show() {
            shown++;
        }
    }

    /**
     * Overrides the Appnext method names, isAdLoaded and showAd, so the activity's Appnext path
     * finds an ad ready and the call is only counted.
     */
    static class ReadyAppnextAd extends Interstitial {
        int shown;

        ReadyAppnextAd(Context context) {
            super(context, "test");
        }

        @Override
        public boolean isAdLoaded() {
            return true;
        }

        @Override
        public void showAd() {
            shown++;
        }
    }

    @Before
    public void setUp() throws Exception {
        // start returns at once when a server is already running or port 443 answers, so calling
        // it before each test costs little after the first.
        StubServer.start();
    }

    private ActivityController<SwipeVideoActivity> open(int type, int pos) throws Exception {
        // The swipe screen takes its list from MainActivity's static lists, so they are loaded
        // first.
        VideoListTest.loadLists();
        Intent intent = new Intent().putExtra("type", type).putExtra("pos", pos);
        ActivityController<SwipeVideoActivity> controller = Robolectric.buildActivity(SwipeVideoActivity.class, intent).setup();
        // Idles once more so work posted during setup has run before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    private static void show(SwipeVideoActivity activity, int position) {
        // scrollToPosition only asks for the move; idling lets the layout pass and the callbacks
        // that react to the new position run.
        activity.recyclerView.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void tap(View view) {
        // A down and an up at one spot 50 ms apart, well under the long-press timeout, so the view
        // sees a tap.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
    }

    @Test
    public void videoOnScreenPlaysAndTapTogglesThenPausesAndReleases() throws Exception {
        ActivityController<SwipeVideoActivity> controller = open(2, 3);
        SwipeVideoActivity activity = controller.get();
        assertEquals(3, activity.currentIndex);
        SwipeVideoActivity.restartPlayback(activity);
        // runOneTask runs only the first queued task, catching the spinner while it shows; the
        // full idle after it must hide it again.
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertEquals(View.VISIBLE, activity.progressBar.getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, activity.progressBar.getVisibility());
        SimpleExoPlayer player = activity.player;
        // The player must be attached to the PlayerView of the cell at position 3, the one on
        // screen.
        PlayerView view = activity.layoutManager.findViewByPosition(3).findViewById(R.id.playerview);
        assertSame(player, view.getPlayer());
        assertTrue(player.getPlayWhenReady());
        // 2 is Player.REPEAT_MODE_ALL.
        assertEquals(2, player.getRepeatMode());

        tap(view);
        assertFalse(player.getPlayWhenReady());
        tap(view);
        assertTrue(player.getPlayWhenReady());

        // Pausing the activity must stop playback; stop and destroy then finish the lifecycle.
        controller.pause();
        assertFalse(player.getPlayWhenReady());
        controller.stop().destroy();
    }

    @Test
    public void reachingTheLastVideoLoadsEachNextPage() throws Exception {
        SwipeVideoActivity activity = open(1, 0).get();
        // Type 1 shares MainActivity.recentVideos itself, so pages the swipe screen adds also
        // appear in the home list.
        assertSame(MainActivity.recentVideos, activity.videos);
        // Index 24 is the last of the first 25 videos and must fetch page 2: 25 + 25 = 50 entries,
        // last index 49. Showing 49 then fetches page 3; reaching 60 means that page brought 10.
        show(activity, 24);
        waitFor(() -> activity.videos.size() == 50);
        assertEquals(49, activity.lastIndex);
        show(activity, 49);
        waitFor(() -> activity.videos.size() == 60);
        assertEquals(3, activity.page);
        // Three expected pages joined must equal the list in order, so a duplicate or gap at a
        // page boundary fails here.
        List<String> all = VideoListTest.expectedIds("create_at", 1);
        all.addAll(VideoListTest.expectedIds("create_at", 2));
        all.addAll(VideoListTest.expectedIds("create_at", 3));
        assertEquals(all, VideoListTest.ids(activity.videos));
    }

    @Test
    public void lastVideoAsksAgainAfterOfflineOrFailedRequest() throws Exception {
        SwipeVideoActivity activity = open(1, 0).get();
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so the network can be restored after the offline step.
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        show(activity, 24);
        assertEquals("Please Check Internet Connection", ShadowToast.getTextOfLatestToast());

        shadowOf(cm).setActiveNetworkInfo(online);
        // With the server down the page request fails; stepping to 23 and back to 24 makes the
        // activity arrive at the last video again, and once loading clears the list must still
        // hold 25.
        StubServer.stop();
        show(activity, 23);
        show(activity, 24);
        waitFor(() -> !activity.loading);
        assertEquals(25, activity.videos.size());

        // With the server back, the same step back and forth must load page 2, so a failed request
        // does not block later ones.
        StubServer.start();
        show(activity, 23);
        show(activity, 24);
        waitFor(() -> activity.videos.size() == 50);
    }

    @Test
    public void everyFourthChangeTriesAnAlternatingInterstitial() throws Exception {
        SwipeVideoActivity activity = open(2, 0).get();
        assertEquals(1, activity.state);
        // Each of positions 1 to 3 must build a fresh player, taking state from 1 to 4, the first
        // multiple of four.
        for (int i = 1; i <= 3; i++) {
            SimpleExoPlayer before = activity.player;
            show(activity, i);
            assertNotSame(before, activity.player);
        }
        // none loads: playback goes on
        assertEquals(1, activity.adCounter);
        assertTrue(activity.player.getPlayWhenReady());

        ReadyGoogleAd google = new ReadyGoogleAd(activity);
        ReadyAppnextAd appnext = new ReadyAppnextAd(activity);
        // Replacing the activity's own ad objects after it opens makes the next attempts find
        // ready ads from both networks.
        activity.interstitialAd = google;
        activity.appnextInterstitial = appnext;
        // Positions 4 to 11 are eight more changes, taking state from 5 to 12 and crossing two
        // multiples of four.
        for (int i = 4; i <= 11; i++) {
            show(activity, i);
        }
        // state 8 is the second ad (Google), state 12 the third (Appnext)
        assertEquals(3, activity.adCounter);
        // One show each proves the networks alternate rather than the same ready one being picked
        // twice.
        assertEquals(1, google.shown);
        assertEquals(1, appnext.shown);
    }
}
