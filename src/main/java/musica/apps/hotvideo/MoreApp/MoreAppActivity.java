/*
 * Shows a grid of other apps, sets up two interstitial ads, subscribes to a push topic and listens
 * to the realtime database. onCreate adds a debug flag to requestUrl and calls initViews, which
 * shows a loading dialog that cannot be cancelled and then calls subscribeTopic. The static
 * helpers give listener classes a way to fetch the app list, start the ads, show the info dialog,
 * open the store and read the Google interstitial. The static ad ids here are also read by
 * RateActivity, AlbumActivity and MainActivity when they build their own ads, so each screen uses
 * whatever value the field holds at that moment.
 */
package musica.apps.hotvideo.MoreApp;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.toolbox.Volley;
import com.appnext.ads.interstitial.Interstitial;
import com.appnext.base.Appnext;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.messaging.FirebaseMessaging;
import com.powerpixelmusic.mbitapp.R;

import app.ads.AdClickListener;
import app.ads.AdClosedListener;
import app.ads.AdErrorListener;
import app.ads.AdOpenedListener;
import app.ads.ApiKeyListener;
import app.ads.ApiRequest;
import app.ads.AppAdapter;
import app.ads.AppItem;
import app.ads.AppsResponseListener;
import app.ads.InstallClickListener;
import app.ads.InterstitialCloseListener;
import app.ads.OpenStoreClickListener;
import app.ads.PlayButtonListener;
import app.ads.VolleyErrorListener;

import java.util.ArrayList;
import java.util.List;

public class MoreAppActivity extends AppCompatActivity {

    public final String facebookLogMessage = "Facebook logggg";

    /**
     * appId is joined into requestUrl when each instance is created, so a later change to appId
     * does not alter the URL of an activity that already exists.
     */
    public static String appId = "69";
    public RecyclerView moreAppsGrid;
    public static String spareAdUnitId;
    public static String interstitialPlacementId = "sdf";
    public static String albumInterstitialPlacementId = "sdf";
    public static String spareInterstitialId;
    public static String spareNativeId;
    public static String spareBannerId;
    public static String sparePlacementId;
    public static String apiKey;
    public static String appStatus;
    public static String googleVideoAdId;
    public static String facebookInterstitialPlacementId;
    public static String facebookNativeBannerPlacementId;


    public static String adAppId;
    public static String bannerAdUnitId;
    public static String interstitialAdUnitId;
    public static String facebookNativePlacementId;
    public static String facebookBannerPlacementId;


    public LinearLayout startLayout;
    public Dialog loadingDialog;

    /**
     * The trailing "&" lets onCreate add the next parameter directly; with appId "69" in a release
     * build the URL ends "get_common.php?app_id=69&debug=false&".
     */
    public String requestUrl = "https://apps-admin.example/appAdmin/api/get_common.php?app_id=" + appId + "&";
    public List<AppItem> moreAppList = new ArrayList<>();
    /**
     * cachedApps is the list the grid adapter shows once request code 2 comes back in
     * onActivityResult.
     */
    public List<AppItem> cachedApps = new ArrayList<>();

    /**
     * openStore parses this value as-is into a view intent.
     */
    public static String storeUrl;

    public InterstitialAd googleInterstitial;
    public Interstitial interstitialAd;

    public TextView trendingText;
    public String topicName = "PPM_Funny_Videos";

    // Static entry points used by the listener classes
    public static void invokeShowInfoDialog(MoreAppActivity activity) {
        activity.showInfoDialog();
    }

    public static InterstitialAd getGoogleInterstitial(MoreAppActivity activity) {
        return activity.googleInterstitial;
    }

    public static void invokeOpenStore(MoreAppActivity activity) {
        activity.openStore();
    }

    public static void invokeFetchMoreApps(MoreAppActivity activity) {
        activity.fetchMoreApps();
    }

    public static void invokeInitAds(MoreAppActivity activity) {
        activity.initAds();
    }

    /**
     * Binds the views and gives the start layout a PlayButtonListener. The loading dialog is never
     * dismissed in this class, so closing it has to go through the public loadingDialog field.
     * Subscribing comes last, so the database listener is registered only after the dialog is on
     * screen.
     */
    @SuppressLint("ResourceType")
    public final void initViews() {
        trendingText = (TextView) findViewById(R.id.txt_tranding);


        startLayout = (LinearLayout) findViewById(R.id.llStart);
        startLayout.setOnClickListener(new PlayButtonListener(this));
        moreAppsGrid = (RecyclerView) findViewById(R.id.grid_More_Apps);
        loadingDialog = new Dialog(this);
        loadingDialog.setContentView(R.layout.dialog_loading);
        loadingDialog.setCancelable(false);
        loadingDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        loadingDialog.show();
        subscribeTopic();

    }

    /**
     * The ad SDKs are initialised before any ad object is created. adAppId, interstitialAdUnitId
     * and interstitialPlacementId are static, so they must hold their values before this runs.
     */
    public final void initAds() {
        AudienceNetworkAds.initialize(this);
        MobileAds.initialize(this, adAppId);
        Appnext.init(this);
        googleInterstitial = new InterstitialAd(this);
        googleInterstitial.setAdUnitId(interstitialAdUnitId);
        AdRequest adRequest = new AdRequest.Builder().build();
        googleInterstitial.loadAd(adRequest);
        // The Google listener is attached after loadAd has started. It receives this activity, as
        // every ad listener in this method does.
        googleInterstitial.setAdListener(new InterstitialCloseListener(this));
        // The Appnext interstitial uses interstitialPlacementId, which starts as "sdf" unless
        // something assigns it before this line runs.
        interstitialAd = new Interstitial(this, interstitialPlacementId);
        // This lets the device back button close the Appnext interstitial while it is showing.
        interstitialAd.setBackButtonCanClose(true);
        interstitialAd.loadAd();
        interstitialAd.setOnAdOpenedCallback(new AdOpenedListener(this));
        interstitialAd.setOnAdClickedCallback(new AdClickListener(this));
        interstitialAd.setOnAdClosedCallback(new AdClosedListener(this));
        interstitialAd.setOnAdErrorCallback(new AdErrorListener(this));
    }

    /**
     * Inflates dialog_info into a dialog that the back button cannot cancel, so the user leaves it
     * only through its own views. The two images are wired to InstallClickListener and
     * OpenStoreClickListener.
     */
    @SuppressLint("ResourceType")
    public final void showInfoDialog() {
        Dialog dialog = new Dialog(this);
        LayoutInflater lInflater = LayoutInflater.from(this);
        View myView = lInflater.inflate(R.layout.dialog_info, null);
        dialog.setContentView(myView);

        dialog.setCancelable(false);
        // The window is checked because getWindow can return null, and setting the background on
        // null would throw.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }


        dialog.show();
        // The ids are looked up on the dialog, not the activity, because they belong to the
        // inflated dialog layout.
        ImageView instollImage = (ImageView) dialog.findViewById(R.id.instoll);
        ImageView instoll1Image = (ImageView) dialog.findViewById(R.id.instoll1);

        instollImage.setOnClickListener(new InstallClickListener(this));
        instoll1Image.setOnClickListener(new OpenStoreClickListener(this));

    }

    /**
     * Sends a POST to requestUrl with no body. AppsResponseListener handles the reply and
     * VolleyErrorListener handles a failure, and both receive this activity. Each call creates a
     * new Volley request queue.
     */
    public final void fetchMoreApps() {
        ApiRequest moreAppRequest = new ApiRequest(this, Request.Method.POST, requestUrl, null, new AppsResponseListener(this), new VolleyErrorListener(this));
        Volley.newRequestQueue(this).add(moreAppRequest);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 2 is handled: the start layout is hidden, the trending label is shown
        // and a grid over cachedApps is set. resultCode and data are not checked, and any other
        // code does nothing beyond the superclass call.
        if (requestCode == 2) {
            startLayout.setVisibility(View.GONE);
            trendingText.setVisibility(View.VISIBLE);
            // With four columns, ten cached apps are laid out in rows of 4, 4 and 2.
            moreAppsGrid.setLayoutManager(new GridLayoutManager(this, 4));
            AppAdapter appAdapter = new AppAdapter(this, cachedApps);
            moreAppsGrid.setAdapter(appAdapter);

        }

    }


    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_more_app);
        AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");

        // This tests the FLAG_DEBUGGABLE bit, so a debuggable build adds "debug=true&" and a
        // release build adds "debug=false&".
        boolean isDebug = (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        // requestUrl is an instance field, so a recreated activity starts again from its initial
        // value and carries only one debug parameter.
        requestUrl = requestUrl + "debug=" + isDebug + "&";
        // This has to come after setContentView, because initViews looks up views in
        // activity_more_app.
        initViews();
    }

    /**
     * Subscribes to the push topic named by topicName and registers ApiKeyListener on the
     * realtime database's reference, which holds the API key.
     */
    public final void subscribeTopic(){
        FirebaseMessaging.getInstance().subscribeToTopic(topicName);

        // addValueEventListener calls back once with the current data and again on every later
        // change under the root. Nothing here removes the listener.
        FirebaseDatabase.getInstance().getReference().addValueEventListener(new ApiKeyListener(this));
    }

    /**
     * super is not called, so pressing back does not finish this screen; it opens RateActivity on
     * top of it.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, RateActivity.class));
    }

    /**
     * This opens storeUrl in whichever installed app handles ACTION_VIEW for that URI, such as a
     * browser.
     */
    public final void openStore() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(storeUrl)));
    }

}
