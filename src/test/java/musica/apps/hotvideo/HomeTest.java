/*
 * Robolectric tests of the more-apps home screen against the stub server. setUp starts the server
 * and picks this app's entry from its data. loadHome builds the activity and waits until the grid
 * has children. The tests check the request URL and the parsed ad fields, logo taps, the start
 * button under both statuses, back, how the apps response handles blank and missing fields, and
 * two failure paths that must still close the loading dialog.
 */
package musica.apps.hotvideo;

import static musica.apps.hotvideo.StubServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import app.ads.ApiKeyListener;
import app.ads.AppsResponseListener;

import com.google.firebase.database.DatabaseError;
import com.powerpixelmusic.mbitapp.R;

import musica.apps.hotvideo.MoreApp.MoreAppActivity;
import musica.apps.hotvideo.MoreApp.RateActivity;
import musica.apps.hotvideo.ui.PlayActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private JSONObject app;

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        // This record, stored under MoreAppActivity.appId, is the source of every expected value
        // in the tests below.
        app = StubServer.data().getJSONObject("apps").getJSONObject(MoreAppActivity.appId);
    }

    private MoreAppActivity loadHome() throws Exception {
        MoreAppActivity activity = Robolectric.buildActivity(MoreAppActivity.class).setup().get();
        // The key lookup and the apps request are answered asynchronously, so waitFor polls until
        // an adapter is set and the grid has laid out children.
        waitFor(() -> activity.moreAppsGrid.getAdapter() != null && activity.moreAppsGrid.getChildCount() > 0);
        return activity;
    }

    @Test
    public void homeLoadsKeyThenAppsAndAds() throws Exception {
        MoreAppActivity activity = loadHome();
        String key = StubServer.data().getJSONObject("database").getString("apikey");
        // The URL must end with app_id=69, a debug flag and the stub database's key. This shows
        // the key read finished before the apps request was built.
        assertTrue(activity.requestUrl.matches(".*\\?app_id=69&debug=(true|false)&key=" + key));
        assertEquals(app.getJSONObject("AD").getString("app_status"), MoreAppActivity.appStatus);
        assertEquals(app.getJSONObject("AD").getString("google_b"), MoreAppActivity.bannerAdUnitId);
        assertEquals(app.getJSONArray("APPS").length(), activity.moreAppsGrid.getAdapter().getItemCount());
        // APPS fills the grid while APPS_BACK goes to moreAppList, so the two counts are checked
        // separately.
        assertEquals(app.getJSONArray("APPS_BACK").length(), activity.moreAppList.size());
        assertEquals(4, ((GridLayoutManager) activity.moreAppsGrid.getLayoutManager()).getSpanCount());
        ImageView logo = activity.moreAppsGrid.getChildAt(0).findViewById(R.id.imglogo);
        // The logo loads asynchronously, so the test waits for a drawable before it checks the
        // name of the same cell.
        waitFor(() -> logo.getDrawable() != null);
        TextView name = activity.moreAppsGrid.getChildAt(0).findViewById(R.id.txtname);
        assertEquals(app.getJSONArray("APPS").getJSONObject(0).getString("app_name"), name.getText().toString());
        assertFalse(activity.loadingDialog.isShowing());
        // After a full answer both interstitial objects exist; answerRules shows the Google one
        // stays null when parsing stops early.
        assertTrue(activity.googleInterstitial != null && activity.interstitialAd != null);
    }

    @Test
    public void tappingALogoOpensItsLink() throws Exception {
        MoreAppActivity activity = loadHome();
        activity.moreAppsGrid.getChildAt(1).findViewById(R.id.imglogo).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The second cell is used, so the test proves each logo opens its own app_link and not
        // just the first one.
        assertEquals(app.getJSONArray("APPS").getJSONObject(1).getString("app_link"), intent.getDataString());
    }

    @Test
    public void startOpensPlayThenShowsCachedApps() throws Exception {
        MoreAppActivity activity = loadHome();
        activity.startLayout.performClick();
        // Start launches PlayActivity for a result. Feeding back RESULT_OK must hide the start
        // layout, show the trending text and refill the grid from cachedApps.
        Intent play = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(PlayActivity.class.getName(), play.getComponent().getClassName());
        shadowOf(activity).receiveResult(play, Activity.RESULT_OK, null);
        assertEquals(View.GONE, activity.startLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.trendingText.getVisibility());
        assertEquals(activity.cachedApps.size(), activity.moreAppsGrid.getAdapter().getItemCount());
    }

    @Test
    public void startWithStatusOneShowsInfoDialogToStore() throws Exception {
        MoreAppActivity activity = loadHome();
        // The status is static and is changed after loading, so only the start tap sees "1". That
        // tap must show the info dialog instead of starting PlayActivity.
        MoreAppActivity.appStatus = "1";
        activity.startLayout.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        for (int id : new int[]{R.id.instoll, R.id.instoll1}) {
            dialog.findViewById(id).performClick();
            assertEquals(app.getJSONObject("AD").getString("app_link"), shadowOf(activity).getNextStartedActivity().getDataString());
        }
        // The queue is empty after the two clicks, so each install view started exactly one
        // activity and the start tap started none.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void backOpensRating() throws Exception {
        // No waiting for the network here: back opens the rating screen even before any answer has
        // arrived.
        MoreAppActivity activity = Robolectric.buildActivity(MoreAppActivity.class).setup().get();
        activity.onBackPressed();
        assertEquals(RateActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void answerRules() throws Exception {
        MoreAppActivity activity = Robolectric.buildActivity(MoreAppActivity.class).create().get();
        // empty Appnext ids are replaced
        JSONObject answer = new JSONObject(app.toString());
        // Both placement ids are blanked. The listener must swap in fixed fallback values and
        // still close the dialog.
        answer.getJSONObject("AD").put("appnext_i", "").put("appnext_ii", "");
        new AppsResponseListener(activity).onResponse(answer);
        assertEquals("sdf", MoreAppActivity.interstitialPlacementId);
        assertEquals("sdfsd", MoreAppActivity.albumInterstitialPlacementId);
        assertFalse(activity.loadingDialog.isShowing());

        // a missing key stops the parse: no ads, but the grid and the dialog are still handled
        MoreAppActivity other = Robolectric.buildActivity(MoreAppActivity.class).create().get();
        // This reuses the blanked answer on a second activity, so the first activity's state
        // cannot mix in. The full grid count shows APPS was read before the parse reached the
        // removed key.
        answer.remove("APPS_BACK");
        new AppsResponseListener(other).onResponse(answer);
        assertEquals(app.getJSONArray("APPS").length(), other.moreAppsGrid.getAdapter().getItemCount());
        assertTrue(other.moreAppList.isEmpty());
        assertNull(other.googleInterstitial);
        assertFalse(other.loadingDialog.isShowing());
    }

    @Test
    public void cancelledDatabaseClosesDialogWithoutRequest() throws Exception {
        MoreAppActivity activity = Robolectric.buildActivity(MoreAppActivity.class).create().get();
        // The URL is saved before the cancel, so the test can show that no key was appended and
        // therefore no apps request was built.
        String url = activity.requestUrl;
        new ApiKeyListener(activity).onCancelled(new DatabaseError("Permission denied"));
        assertFalse(activity.loadingDialog.isShowing());
        assertEquals(url, activity.requestUrl);
    }

    @Test
    public void refusedKeyIsLoggedAndDialogCloses() throws Exception {
        ShadowLog.clear();
        MoreAppActivity activity = Robolectric.buildActivity(MoreAppActivity.class).create().get();
        // A wrong key makes the stub server refuse the request. The error path must log at ERROR
        // under that tag, cache no apps and still close the dialog.
        activity.requestUrl += "key=wrong";
        MoreAppActivity.invokeFetchMoreApps(activity);
        waitFor(() -> ShadowLog.getLogsForTag("Volley Fail : ").size() > 0);
        assertEquals(Log.ERROR, ShadowLog.getLogsForTag("Volley Fail : ").get(0).type);
        assertTrue(activity.cachedApps.isEmpty());
        assertFalse(activity.loadingDialog.isShowing());
    }
}
