/*
 * Lists the files in the app's folder on external storage as a two-column grid, and loads a banner
 * and two interstitial ads. onCreate runs initAds before initViews, so the ad objects exist before
 * the files are listed. All ad ids come from the static fields on MoreAppActivity. Listener
 * classes reach the Google interstitial through getGoogleInterstitial.
 */
package musica.apps.hotvideo.ui;

import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.appnext.ads.interstitial.Interstitial;
import com.facebook.ads.AdSize;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.powerpixelmusic.mbitapp.R;

import app.video.core.adapter.FileAdapter;

import app.ui.listeners.AlbumAdClickedListener;
import app.ui.listeners.AlbumAdClosedListener;
import app.ui.listeners.AlbumAdErrorListener;
import app.ui.listeners.AlbumAdListener;
import app.ui.listeners.AlbumAdOpenedListener;
import app.ui.listeners.AlbumCloseListener;
import app.ui.listeners.AlbumInterstitialListener;

import java.io.File;
import java.util.ArrayList;

import musica.apps.hotvideo.MoreApp.MoreAppActivity;

public class AlbumActivity extends AppCompatActivity {

    public final String facebookLogMessage = "Facebook logggg";

    public ImageView backButton;
    public RelativeLayout dataLayout;
    public RelativeLayout noDataLayout;
    public RecyclerView creationsRecycler;

    public LinearLayout bannerContainer;
    public InterstitialAd googleInterstitial;
    public Interstitial interstitialAd;

    public int adInterval = 1;
    public int clickCount = 0;

    // Static entry point used by the listener classes
    public static InterstitialAd getGoogleInterstitial(AlbumActivity activity) {
        return activity.googleInterstitial;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_album);
        initAds();
        initViews();
    }

    public void loadFiles() {
        ArrayList<File> files2 = new ArrayList<>();
        // The path is the external storage root, then the folder name from resources.
        String path = Environment.getExternalStorageDirectory().toString() + "/" + getString(R.string.folder_name);
        Log.d("Files", "Path: " + path);
        File directory = new File(path);
        // If the folder does not exist or cannot be listed, no adapter is set and the grid stays
        // empty. Neither dataLayout nor noDataLayout changes visibility here.
        if (directory.exists()) {
            // listFiles returns null when the path is not a directory or cannot be read, which is
            // why the method returns early.
            File[] fList = directory.listFiles();
            if (fList == null) {
                return;
            }
            Log.d("Files", "Size: " + fList.length);
            // Files appear in the order listFiles returns them, which is not guaranteed. An
            // existing but empty folder still gets an adapter with zero items.
            for (int i = 0; i < fList.length; i++) {
                Log.e("Files", "FileName:" + fList[i].getName());
                files2.add(fList[i]);
            }
            FileAdapter fileAdapter = new FileAdapter(this, files2);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
            creationsRecycler.setLayoutManager(gridLayoutManager);
            creationsRecycler.setAdapter(fileAdapter);
        }
    }

    /**
     * loadFiles needs creationsRecycler, so it runs only after all the lookups.
     */
    public final void initViews() {
        backButton = (ImageView) findViewById(R.id.iv_back);
        dataLayout = (RelativeLayout) findViewById(R.id.rl_data);
        noDataLayout = (RelativeLayout) findViewById(R.id.rl_nodata);
        creationsRecycler = (RecyclerView) findViewById(R.id.rv_mycreation);

        backButton.setOnClickListener(new AlbumCloseListener(this));
        loadFiles();
    }

    /**
     * Builds a smart banner and hands it, together with a 50-dp Audience Network banner, to
     * AlbumAdListener. It then loads a Google interstitial using interstitialAdUnitId and an
     * Appnext interstitial using albumInterstitialPlacementId, which starts as "sdf". Every
     * listener receives this activity. bannerContainer is looked up but receives no views here.
     */
    public final void initAds() {
        bannerContainer = (LinearLayout) findViewById(R.id.banner_container);
        AudienceNetworkAds.initialize(this);
        MobileAds.initialize(this, MoreAppActivity.adAppId);
        AdView adView = new AdView(this);
        adView.setAdSize(com.google.android.gms.ads.AdSize.SMART_BANNER);
        adView.setAdUnitId(MoreAppActivity.bannerAdUnitId);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        com.facebook.ads.AdView adView2 = new com.facebook.ads.AdView(this, MoreAppActivity.facebookBannerPlacementId, AdSize.BANNER_HEIGHT_50);
        adView.setAdListener(new AlbumAdListener(this, adView, adView2));
        googleInterstitial = new InterstitialAd(this);
        googleInterstitial.setAdUnitId(MoreAppActivity.interstitialAdUnitId);
        AdRequest adRequest2 = new AdRequest.Builder().build();
        googleInterstitial.loadAd(adRequest2);
        googleInterstitial.setAdListener(new AlbumInterstitialListener(this));
        interstitialAd = new Interstitial(this, MoreAppActivity.albumInterstitialPlacementId);
        // This lets the device back button close the Appnext interstitial while it is showing.
        interstitialAd.setBackButtonCanClose(true);
        interstitialAd.loadAd();
        interstitialAd.setOnAdOpenedCallback(new AlbumAdOpenedListener(this));
        interstitialAd.setOnAdClickedCallback(new AlbumAdClickedListener(this));
        interstitialAd.setOnAdClosedCallback(new AlbumAdClosedListener(this));
        interstitialAd.setOnAdErrorCallback(new AlbumAdErrorListener(this));
    }
}
