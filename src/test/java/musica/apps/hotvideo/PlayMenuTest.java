/*
 * Robolectric tests for PlayActivity's menu, for the banner and interstitial ad listeners of the
 * play and album screens, and for the rating screen. started reads the next started intent as a
 * class name for explicit intents and as a data string for view intents. noStoreApp makes the
 * package manager resolve only the https store page, which drives the fallback branch of both the
 * star button and RatingSubmitListener.
 */
package musica.apps.hotvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import app.ui.listeners.AlbumAdListener;
import app.ui.listeners.PlayBannerAdListener;
import app.ui.listeners.PlayInterstitialAdListener;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

import com.powerpixelmusic.mbitapp.R;

import musica.apps.hotvideo.MoreApp.RateActivity;
import musica.apps.hotvideo.ui.AlbumActivity;
import musica.apps.hotvideo.ui.MainActivity;
import musica.apps.hotvideo.ui.PlayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PlayMenuTest {
    /**
     * Store links are built from the running package name, so this must match the test
     * application's id.
     */
    private static final String PACKAGE = "com.powerpixelmusic.mbitapp";

    private static String started(android.app.Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // One helper serves two kinds of assertion: explicit starts are compared by class and view
        // intents by URI.
        return intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getDataString();
    }

    /** Without a store app only the https store page can take the intent. */
    private static void noStoreApp() {
        // With checkActivities on, startActivity throws ActivityNotFoundException for any intent
        // nothing resolves. The market: URI now fails, while the registered https details intent
        // still succeeds.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + PACKAGE)), browser);
    }

    @Test
    public void menuButtonsOpenTheirScreensAndPages() {
        PlayActivity activity = Robolectric.buildActivity(PlayActivity.class).setup().get();
        activity.startButton.performClick();
        assertEquals(MainActivity.class.getName(), started(activity));
        activity.downloadedButton.performClick();
        assertEquals(AlbumActivity.class.getName(), started(activity));
        // Opening the album also leaves state at 2, the value the interstitial close handler uses
        // to pick the album screen.
        assertEquals(2, activity.state);
        activity.starButton.performClick();
        assertEquals("market://details?id=" + PACKAGE, started(activity));
        activity.moreButton.performClick();
        // More opens the developer page named by the account_name string resource, not a page for
        // this package.
        assertEquals("https://play.google.com/store/apps/developer?id=" + activity.getString(R.string.account_name), started(activity));
        activity.shareButton.performClick();
        // Share wraps an ACTION_SEND in a chooser, and the shared text ends with this package's
        // store details link.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + PACKAGE));

        // From here on the market URI cannot resolve, so the same star button must fall back to
        // the https page.
        noStoreApp();
        activity.starButton.performClick();
        assertEquals("https://play.google.com/store/apps/details?id=" + PACKAGE, started(activity));
    }

    @Test
    public void repeatedBannerCallbacksKeepOneBanner() {
        PlayActivity play = Robolectric.buildActivity(PlayActivity.class).setup().get();
        AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Each listener gets its own Google banner plus the fallback banner that setup already
        // placed in the screen's container, so assertSame can tell the two apart.
        AdView[] google = {new AdView(play), new AdView(album)};
        AdListener[] listeners = {
                new PlayBannerAdListener(play, google[0], (com.facebook.ads.AdView) play.bannerContainer.getChildAt(0)),
                new AlbumAdListener(album, google[1], (com.facebook.ads.AdView) album.bannerContainer.getChildAt(0))};
        LinearLayout[] containers = {play.bannerContainer, album.bannerContainer};
        for (int i = 0; i < 2; i++) {
            // A failure must keep the single fallback child. Two loads in a row must then leave
            // exactly the Google banner: not two copies, and not an empty container.
            listeners[i].onAdFailedToLoad(3);
            assertEquals(1, containers[i].getChildCount());
            listeners[i].onAdLoaded();
            listeners[i].onAdLoaded();
            assertSame(google[i], containers[i].getChildAt(0));
            assertEquals(1, containers[i].getChildCount());
        }
    }

    @Test
    public void closedAdOpensTheScreenOfTheState() {
        PlayActivity activity = Robolectric.buildActivity(PlayActivity.class).setup().get();
        PlayInterstitialAdListener listener = new PlayInterstitialAdListener(activity);
        // State picks the screen opened when the ad closes: 1 opens the main screen, 2 the album,
        // and 0 starts nothing.
        activity.state = 1;
        listener.onAdClosed();
        assertEquals(MainActivity.class.getName(), started(activity));
        activity.state = 2;
        listener.onAdClosed();
        assertEquals(AlbumActivity.class.getName(), started(activity));
        activity.state = 0;
        listener.onAdClosed();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void rateScreenCancelBackAndAdsOnline() {
        RateActivity activity = Robolectric.buildActivity(RateActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // the banner failed, so the fallback banner is shown
        assertEquals(1, activity.bannerContainer.getChildCount());
        assertTrue(activity.nativeAd != null);
        // Back from the rating screen does not simply close it: it opens PlayActivity and then
        // finishes.
        activity.onBackPressed();
        assertEquals(PlayActivity.class.getName(), started(activity));
        assertTrue(activity.isFinishing());

        RateActivity other = Robolectric.buildActivity(RateActivity.class).setup().get();
        // Cancel only finishes; no other screen is started.
        other.findViewById(R.id.ratingcancel).performClick();
        assertTrue(other.isFinishing());
    }

    @Test
    public void rateScreenOfflineHasNoAds() {
        ShadowConnectivityManager cm = shadowOf((android.net.ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.CONNECTIVITY_SERVICE));
        // With no active network the screen skips ads entirely: both the native ad and the banner
        // container field stay null.
        cm.setActiveNetworkInfo(null);
        RateActivity activity = Robolectric.buildActivity(RateActivity.class).setup().get();
        assertNull(activity.nativeAd);
        assertNull(activity.bannerContainer);
    }

    @Test
    public void fourStarsOrMoreOpenTheStoreFewerThank() {
        RateActivity activity = Robolectric.buildActivity(RateActivity.class).setup().get();
        RatingBar bar = activity.ratingBar;
        // 3 stars takes the thank-you branch and 4 is the lowest rating that opens the store. 5
        // stars with noStoreApp checks the https fallback.
        bar.setRating(3);
        activity.findViewById(R.id.ratingSubmitButton).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("Thank you for your feedback", ShadowToast.getTextOfLatestToast());
        bar.setRating(4);
        activity.findViewById(R.id.ratingSubmitButton).performClick();
        assertEquals("market://details?id=" + PACKAGE, started(activity));
        noStoreApp();
        bar.setRating(5);
        activity.findViewById(R.id.ratingSubmitButton).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=" + PACKAGE, started(activity));
    }
}
