/*
 * Home screen that shows recent and popular videos as two tabs in a ViewPager. onCreate shows a
 * loading dialog that cannot be cancelled and requests only the recent list. This class never
 * calls fetchPopularVideos, setupTabs or loadAds itself; they are reached through the static
 * helpers by listener classes, so the tabs and banner appear only when one of those triggers them.
 * The banner ids come from the static fields on MoreAppActivity.
 */
package musica.apps.hotvideo.ui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import androidx.fragment.app.FragmentPagerAdapter;

import com.android.volley.Request;
import com.android.volley.toolbox.Volley;
import com.facebook.ads.AdSize;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.powerpixelmusic.mbitapp.R;

import app.cache.AppLinks;
import app.video.list.PopularFragment;
import app.video.list.RecentFragment;

import app.ui.listeners.AllVideosErrorListener;
import app.ui.listeners.AllVideosRequest;
import app.ui.listeners.AllVideosResponseListener;
import app.ui.listeners.HomeTabClickListener;
import app.ui.listeners.MainBannerAdListener;
import app.ui.listeners.PopularTabClickListener;
import app.ui.listeners.PopularVideosErrorListener;
import app.ui.listeners.PopularVideosRequest;
import app.ui.listeners.PopularVideosResponseListener;
import app.ui.listeners.TabColorPageListener;

import java.util.ArrayList;
import java.util.List;

import musica.apps.hotvideo.MoreApp.MoreAppActivity;

public class MainActivity extends AppCompatActivity {

    /**
     * These lists are static, so a value set anywhere is seen by every MainActivity instance and
     * by any other class.
     */
    public static List<AppLinks> recentVideos;
    public static List<AppLinks> popularVideos;

    /**
     * Both URLs request page 1 only. The popular list is sorted by play_count and the recent list
     * by create_at.
     */
    public String popularUrl = "http://videos.example/api/video/getsort?sort=play_count&page=1";
    public String recentUrl = "http://videos.example/api/video/getsort?sort_time=create_at&page=1";

    public TextView recentTab;
    public TextView popularTab;

    public ViewPager viewPager;


    public Dialog loadingDialog;

    public LinearLayout bannerContainer;

    // Static entry points used by the listener classes
    public static void invokeFetchPopularVideos(MainActivity activity) {
        activity.fetchPopularVideos();
    }

    public static void invokeSetupTabs(MainActivity activity) {
        activity.setupTabs();
    }

    public static void invokeLoadAds(MainActivity activity) {
        activity.loadAds();
    }

    /**
     * Returns true only when an active network exists and reports that it is connected.
     */
    public final boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm.getActiveNetworkInfo() == null || !cm.getActiveNetworkInfo().isConnected()) {
            return false;
        }
        return true;
    }

    /**
     * Loads a smart banner and hands it, together with a 50-dp Audience Network banner, to
     * MainBannerAdListener. bannerContainer is looked up but receives no views in this method.
     */
    public final void loadAds() {
        AudienceNetworkAds.initialize(this);
        MobileAds.initialize(this, MoreAppActivity.adAppId);
        bannerContainer = (LinearLayout) findViewById(R.id.banner_container);
        AdView adView = new AdView(this);
        adView.setAdSize(com.google.android.gms.ads.AdSize.SMART_BANNER);
        adView.setAdUnitId(MoreAppActivity.bannerAdUnitId);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        com.facebook.ads.AdView adView2 = new com.facebook.ads.AdView(this, MoreAppActivity.facebookBannerPlacementId, AdSize.BANNER_HEIGHT_50);
        adView.setAdListener(new MainBannerAdListener(this, adView, adView2));
    }

    /**
     * RecentFragment sits at position 0 with title "ONE" and PopularFragment at position 1 with
     * title "TWO", so the pager has two pages.
     */
    public final void setupAdapter(ViewPager viewPager) {
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        tabPagerAdapter.addFragment(new RecentFragment(), "ONE");
        tabPagerAdapter.addFragment(new PopularFragment(), "TWO");
        viewPager.setAdapter(tabPagerAdapter);
    }

    /**
     * Shows a loading dialog that cannot be cancelled and starts the recent-videos request. When
     * offline, only a toast is shown and the request is still sent. Tabs are not set up here; that
     * happens through invokeSetupTabs.
     */
    @Override
    @SuppressLint("ResourceType")
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);

        loadingDialog = new Dialog(this);
        loadingDialog.setContentView(R.layout.dialog_loading);
        loadingDialog.setCancelable(false);
        loadingDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        loadingDialog.show();
        if (!isNetworkConnected()) {
            Toast.makeText(this, "Please Check Internet Connection", Toast.LENGTH_SHORT).show();
        }

        fetchRecentVideos();
    }

    /**
     * Sends a GET with no body. Each fetch creates its own Volley request queue, and the matching
     * response and error listeners receive this activity.
     */
    public final void fetchPopularVideos() {
        Volley.newRequestQueue(this).add(new PopularVideosRequest(this, Request.Method.GET, popularUrl, null, new PopularVideosResponseListener(this), new PopularVideosErrorListener(this)));
    }

    public final void fetchRecentVideos() {
        Volley.newRequestQueue(this).add(new AllVideosRequest(this, Request.Method.GET, recentUrl, null, new AllVideosResponseListener(this), new AllVideosErrorListener(this)));
    }


    /**
     * Needs the activity_main layout to be set first. Each call creates a new adapter and adds
     * another page-change listener, so calling it twice leaves two TabColorPageListeners reacting
     * to every page change.
     */
    public final void setupTabs() {
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        setupAdapter(viewPager);
        recentTab = (TextView) findViewById(R.id.txtTabRecentHome);
        popularTab = (TextView) findViewById(R.id.txtTabPopularHome);
        recentTab.setOnClickListener(new HomeTabClickListener(this));
        popularTab.setOnClickListener(new PopularTabClickListener(this));
        viewPager.addOnPageChangeListener(new TabColorPageListener(this));
    }

    /**
     * Keeps fragments and titles as parallel lists that addFragment keeps in step, so one position
     * indexes both lists. A position outside 0 to size minus 1 makes the list throw
     * IndexOutOfBoundsException.
     */
    class TabPagerAdapter extends FragmentPagerAdapter {
        public final List<Fragment> fragments = new ArrayList<>();
        public final List<String> titles = new ArrayList<>();

        public TabPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }
}
