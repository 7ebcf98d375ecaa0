/*
 * Exercises MainActivity's two video lists, recent and popular, against the data StubServer
 * serves: load order, tab switching, offline and failed requests, and paging through
 * RecentFragment with RecentScrollListener. Expected ids are computed from the same data.json,
 * sorted as each list should be, so the tests follow the data file instead of fixed ids. loadLists
 * is shared with SwipeTest and leaves MainActivity's static lists filled. Paging tests drive the
 * listener either by real touch drags or by calling its callbacks directly in the order
 * RecyclerView would.
 */
package musica.apps.hotvideo;

import static musica.apps.hotvideo.StubServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.cache.AppLinks;
import app.ui.listeners.PopularVideosErrorListener;
import app.video.list.RecentFragment;
import app.video.list.RecentResponseListener;
import app.video.list.RecentScrollListener;

import com.android.volley.VolleyError;
import com.powerpixelmusic.mbitapp.R;

import java.util.ArrayList;
import java.util.List;

import musica.apps.hotvideo.ui.MainActivity;
import musica.apps.hotvideo.ui.SwipeVideoActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VideoListTest {

    @Before
    public void setUp() throws Exception {
        // One test stops the server, so each test starts it again.
        StubServer.start();
    }

    /** The ids of the data file's videos, most first by the given field, for one page. */
    static List<String> expectedIds(String field, int page) throws Exception {
        JSONArray videos = StubServer.data().getJSONArray("videos");
        List<JSONObject> sorted = new ArrayList<>();
        for (int i = 0; i < videos.length(); i++) {
            sorted.add(videos.getJSONObject(i));
        }
        // Largest first, as b is compared with a; optLong gives 0 for a missing field, so such
        // videos sort after any with a positive value. List.sort is stable, so ties keep the
        // file's order.
        sorted.sort((a, b) -> Long.compare(b.optLong(field), a.optLong(field)));
        List<String> ids = new ArrayList<>();
        // Pages hold 25: page 1 is indices 0 to 24, page 2 is 25 to 49, and with 60 videos page 3
        // is 50 to 59, cut short by Math.min. A page that starts past the end makes subList throw.
        for (JSONObject video : sorted.subList((page - 1) * 25, Math.min(sorted.size(), page * 25))) {
            ids.add(video.getString("id"));
        }
        return ids;
    }

    static List<String> ids(List<AppLinks> videos) {
        List<String> ids = new ArrayList<>();
        for (AppLinks video : videos) {
            // Falls back to the title for entries without an id.
            ids.add(video.id != null ? video.id : video.title);
        }
        return ids;
    }

    static MainActivity loadLists() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // waitFor idles the looper between checks, so network answers are delivered while it waits
        // for the pager to exist and the loading dialog to close.
        waitFor(() -> activity.viewPager != null && !activity.loadingDialog.isShowing());
        // One more idle runs whatever the last answer posted.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void drag(RecyclerView view, float distance) {
        long now = SystemClock.uptimeMillis();
        // Starts centred, 10 px above the bottom, and moves up by distance in ten equal steps 10
        // ms apart, lifting at 200 ms; with 10000 each step adds 1000 px, far past the list's end.
        float x = view.getWidth() / 2f, y = view.getHeight() - 10;
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(now, now + i * 10, MotionEvent.ACTION_MOVE, x, y - distance * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 200, MotionEvent.ACTION_UP, x, y - distance, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void setOnline(boolean online) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (!online) {
            // A null active network is what connectivity checks see as offline; passing true
            // leaves the network as it is.
            shadowOf(cm).setActiveNetworkInfo(null);
        }
    }

    @Test
    public void listsLoadInOrderThenTabsSwitchPagesAndColours() throws Exception {
        MainActivity activity = loadLists();
        // Recent follows create_at and popular follows play_count, largest first.
        assertEquals(expectedIds("create_at", 1), ids(MainActivity.recentVideos));
        assertEquals(expectedIds("play_count", 1), ids(MainActivity.popularVideos));
        assertEquals(2, activity.viewPager.getAdapter().getCount());
        assertNotNull(activity.bannerContainer);

        int selected = activity.getResources().getColor(R.color.tab_home_selected);
        int deselected = activity.getResources().getColor(R.color.tab_home_de_selected);
        // performClick runs the tab's handler; idling lets the page change settle before
        // getCurrentItem is read.
        activity.popularTab.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, activity.viewPager.getCurrentItem());
        assertEquals(selected, activity.popularTab.getCurrentTextColor());
        assertEquals(deselected, activity.recentTab.getCurrentTextColor());
        activity.recentTab.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, activity.viewPager.getCurrentItem());
        assertEquals(selected, activity.recentTab.getCurrentTextColor());
        assertEquals(deselected, activity.popularTab.getCurrentTextColor());
    }

    @Test
    public void offlineListsShowToast() {
        setOnline(false);
        // No waitFor: with no network the toast appears during setup itself.
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals("Please Check Internet Connection", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void failedListRequestsCloseTheLoadingDialog() throws Exception {
        // With the server down both list requests fail, and the dialog must still close.
        StubServer.stop();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> !activity.loadingDialog.isShowing());

        // Only create() runs, so the error listener is called on an activity that never started;
        // the dialog must be hidden afterwards on this path too.
        MainActivity other = Robolectric.buildActivity(MainActivity.class).create().get();
        new PopularVideosErrorListener(other).onErrorResponse(new VolleyError());
        assertFalse(other.loadingDialog.isShowing());
    }

    @Test
    public void pageOnItsWayIsNotAskedAgain() throws Exception {
        MainActivity activity = loadLists();
        RecentFragment fragment = (RecentFragment) activity.getSupportFragmentManager().getFragments().get(0);
        // Position 24 is the last of the first page.
        fragment.recyclerView.scrollToPosition(24);
        shadowOf(Looper.getMainLooper()).idle();
        RecentScrollListener listener = new RecentScrollListener(fragment, fragment.recyclerView.getLayoutManager());
        // Two arm-and-scroll rounds at the end before any answer arrives; a second request would
        // push page past 2 and the list past 50.
        for (int drag = 0; drag < 2; drag++) {
            listener.onScrollStateChanged(fragment.recyclerView, RecyclerView.SCROLL_STATE_DRAGGING);
            listener.onScrolled(fragment.recyclerView, 0, 10);
        }
        waitFor(() -> fragment.page >= 2);
        // The sleep gives any second request time to come back before the last idle delivers it,
        // so the asserts would see it.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, fragment.page);
        assertEquals(50, MainActivity.recentVideos.size());
    }

    @Test
    public void draggingToTheEndLoadsNextPageAndTapOpensPlayer() throws Exception {
        MainActivity activity = loadLists();
        RecentFragment fragment = (RecentFragment) activity.getSupportFragmentManager().getFragments().get(0);
        // One page of 25.
        assertEquals(25, fragment.recyclerView.getAdapter().getItemCount());
        // A 10000 px drag reaches the end of the grid, which must load page 2.
        drag(fragment.recyclerView, 10000);
        waitFor(() -> fragment.page == 2);
        List<String> twoPages = expectedIds("create_at", 1);
        twoPages.addAll(expectedIds("create_at", 2));
        assertEquals(twoPages, ids(MainActivity.recentVideos));
        assertEquals(50, fragment.recyclerView.getAdapter().getItemCount());

        // Takes the first visible cell after the load, so the tapped position is whatever the grid
        // shows rather than a fixed index.
        RecyclerView.ViewHolder cell = fragment.recyclerView.findViewHolderForAdapterPosition(
                ((GridLayoutManager) fragment.recyclerView.getLayoutManager()).findFirstVisibleItemPosition());
        cell.itemView.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(SwipeVideoActivity.class.getName(), intent.getComponent().getClassName());
        // Type 1 is the recent list, the one SwipeTest shows shared as MainActivity.recentVideos,
        // and pos must be the tapped adapter position.
        assertEquals(1, intent.getIntExtra("type", 0));
        assertEquals(cell.getAdapterPosition(), intent.getIntExtra("pos", -1));
    }

    @Test
    public void pagingArmsOnDragAndAsksOncePerArrival() throws Exception {
        MainActivity activity = loadLists();
        RecentFragment fragment = (RecentFragment) activity.getSupportFragmentManager().getFragments().get(0);
        RecyclerView list = fragment.recyclerView;
        list.scrollToPosition(24);
        shadowOf(Looper.getMainLooper()).idle();
        RecentScrollListener listener = new RecentScrollListener(fragment, list.getLayoutManager());

        // A scroll with no drag before it does not arm paging: the spinner stays hidden.
        listener.onScrolled(list, 0, 10);
        assertEquals(View.GONE, fragment.progressBar.getVisibility());
        // After DRAGGING, a scroll at the end sends a page request, shown by the spinner.
        listener.onScrollStateChanged(list, RecyclerView.SCROLL_STATE_DRAGGING);
        listener.onScrolled(list, 0, 10);
        assertEquals(View.VISIBLE, fragment.progressBar.getVisibility());
        // Hidden by hand, the spinner stays hidden on a further scroll with no new drag, so one
        // arrival sends one request.
        fragment.progressBar.setVisibility(View.GONE);
        listener.onScrolled(list, 0, 10);
        assertEquals(View.GONE, fragment.progressBar.getVisibility());

        // Offline, the armed scroll gives the toast instead, leaving the spinner hidden and
        // loading false.
        setOnline(false);
        listener.onScrollStateChanged(list, RecyclerView.SCROLL_STATE_DRAGGING);
        listener.onScrolled(list, 0, 10);
        assertEquals("Please Check Internet Connection", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, fragment.progressBar.getVisibility());
        assertFalse(fragment.loading);
    }

    @Test
    public void pageThatFailsToParseIsNotCounted() throws Exception {
        MainActivity activity = loadLists();
        RecentFragment fragment = (RecentFragment) activity.getSupportFragmentManager().getFragments().get(0);
        // Made visible first so the test can see the listener leave it on for a bad page.
        fragment.progressBar.setVisibility(View.VISIBLE);
        // An item with only an id is one the listener fails to parse; page must stay 1 and the
        // list keep its 25 entries.
        new RecentResponseListener(fragment).onResponse(new JSONObject("{\"data\":[{\"id\":\"99\"}]}"));
        assertEquals(1, fragment.page);
        assertEquals(View.VISIBLE, fragment.progressBar.getVisibility());
        assertTrue(MainActivity.recentVideos.size() == 25);
    }
}
