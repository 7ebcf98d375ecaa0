/*
 * Shows videos full screen in a vertical RecyclerView that snaps one item per page, taking its
 * list from MainActivity according to the "type" extra. One SimpleExoPlayer plays the item at
 * currentIndex: resetAndPlay releases the old player and playVideo builds a new one bound to that
 * item's PlayerView. The static helpers let the scroll, touch, network-response and ad listener
 * classes restart playback, advance or fetch pages through Volley, and check connectivity. The
 * activity listens to its own player only to show or hide the progress bar, and it pauses on
 * onPause and onStop and releases the player on onDestroy.
 */
package musica.apps.hotvideo.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.appnext.ads.interstitial.Interstitial;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.powerpixelmusic.mbitapp.R;

import androidx.recyclerview.widget.PagerSnapHelper;

import com.android.volley.Request;
import com.android.volley.toolbox.Volley;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import app.media.video.adapter.VideoPlayAdapter;
import app.cache.AppLinks;
import app.ui.listeners.AdClickedListener;
import app.ui.listeners.AdClosedListener;
import app.ui.listeners.AdErrorListener;
import app.ui.listeners.AdOpenedListener;
import app.ui.listeners.SwipeErrorListener;
import app.ui.listeners.SwipeInterstitialListener;
import app.ui.listeners.SwipeResponseListener;
import app.ui.listeners.SwipeScrollListener;
import app.ui.listeners.SwipeTouchListener;
import app.ui.listeners.SwipeVideoRequest;

import java.util.ArrayList;
import java.util.List;

import musica.apps.hotvideo.MoreApp.MoreAppActivity;

public class SwipeVideoActivity extends AppCompatActivity implements Player.EventListener {

    public SimpleExoPlayer player;
    public RecyclerView recyclerView;
    /**
     * Static, so it is shared by all instances and holds the last "pos" extra read.
     */
    public static int startPosition;
    public Context context;
    public LinearLayoutManager layoutManager;
    /**
     * After onCreate this points at the same list object as MainActivity's recent or popular list,
     * so items added to either are seen by both and by the adapter.
     */
    public List<AppLinks> videos = new ArrayList<>();
    /**
     * -1 until a listener sets it; resetAndPlay plays whatever index it holds.
     */
    public int currentIndex = -1;
    public int unusedIndex = 0;
    public ProgressBar progressBar;
    /**
     * Derived from the list size at start; nextPage only increments it, and requestPage fetches
     * whatever number it is given.
     */
    public int page;
    public VideoPlayAdapter adapter;
    public int type ;
    public String baseUrl;
    public int lastIndex;
    public Boolean loading=false;
    public InterstitialAd interstitialAd;
    public com.appnext.ads.interstitial.Interstitial appnextInterstitial;
    public final String TAG = "Facebook logggg";
    public int state =0;
    public int adCounter = 0;

    // Static entry points used by the listener classes
    public static void restartPlayback(SwipeVideoActivity activity) {
        activity.resetAndPlay();
    }

    public static InterstitialAd getInterstitialAd(SwipeVideoActivity activity) {
        return activity.interstitialAd;
    }

    public static void nextPage(SwipeVideoActivity activity) {
        activity.page++;
    }

    public static void fetchPage(SwipeVideoActivity activity, int page) {
        activity.requestPage(page);
    }

    public static int getPage(SwipeVideoActivity activity) {
        return activity.page;
    }

    public static boolean hasNetwork(SwipeVideoActivity activity) {
        return activity.hasNetwork();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_swipe_video);
        context = this;
        type = getIntent().getIntExtra("type",0);
        startPosition  =getIntent().getIntExtra("pos",0);
        // Any type other than 1 or 2 leaves the list empty and baseUrl null.
        if(type ==1){
            lastIndex =MainActivity.recentVideos.size() -1;
            // Example: 60 recent videos give lastIndex 59 and page 60 / 25 = 2 by integer
            // division.
            page = MainActivity.recentVideos.size()/25;
            baseUrl = "http://totalvideo.net/api/video/getsort?sort_time=create_at&page=";
            videos = MainActivity.recentVideos;
        }else if(type ==2){
            lastIndex =MainActivity.popularVideos.size() -1;
            page = MainActivity.popularVideos.size()/25;
            baseUrl = "http://totalvideo.net/api/video/getsort?sort=play_count&page=";
            videos = MainActivity.popularVideos;

        }
        initViews();

        Toast.makeText(this, "Swap buttom to top", Toast.LENGTH_SHORT).show();

        initAds();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (player != null) {
            // Unlike releasePlayer, this does not remove the listener before releasing.
            player.release();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        if (player != null) {
            // Playback stops but the player is kept, so the same instance can be resumed.
            player.setPlayWhenReady(false);
        }
    }



    @Override
    public void onStop() {
        super.onStop();
        if (player != null) {
            player.setPlayWhenReady(false);
        }
    }

    /**
     * The player field still refers to the released player afterwards; playVideo replaces it with
     * a new one.
     */
    public void releasePlayer(){
        if (player != null) {
            player.removeListener(this);
            player.release();
        }
    }


    @SuppressLint("WrongConstant")
    public final void initViews() {
        progressBar = (ProgressBar) findViewById(R.id.p_bar);
        recyclerView = (RecyclerView) findViewById(R.id.recylerview);

        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(false);

        // Snapping stops a fling on a single item, which gives the page-by-page swipe.
        PagerSnapHelper snapHelper = new PagerSnapHelper();

        snapHelper.attachToRecyclerView(recyclerView);

        adapter = new VideoPlayAdapter(SwipeVideoActivity.this, videos);
        adapter.setHasStableIds(true);

        recyclerView.setAdapter(adapter);
        // The scroll listener gets the activity itself, so it can reach the static helpers above.
        recyclerView.addOnScrollListener(new SwipeScrollListener(this));

        // Jumps to the video the caller chose without animating through the earlier items.
        recyclerView.scrollToPosition(startPosition);

    }

    public final void initAds() {
        //initialize facebook ads
        AudienceNetworkAds.initialize(this);

        //initialize AdMob
        MobileAds.initialize(this, MoreAppActivity.adAppId);

        //Create ad request.
        AdRequest.Builder builder = new AdRequest.Builder();

        //Initialize the interstitial ads
        interstitialAd = new InterstitialAd(this);
        // Only the AdMob interstitial is set up here; this screen has no banner or native ad.
        interstitialAd.setAdUnitId(MoreAppActivity.interstitialAdUnitId);
        interstitialAd.loadAd(builder.build());

        //To get the status of ads at any time
        interstitialAd.setAdListener(new SwipeInterstitialListener(this));

        //**************Initiailize Appnext*********************//
        appnextInterstitial=new Interstitial(this, MoreAppActivity.interstitialPlacementId);
        // Lets the device back button dismiss the Appnext ad.
        appnextInterstitial.setBackButtonCanClose(true);
        appnextInterstitial.loadAd();

        appnextInterstitial.setOnAdOpenedCallback(new AdOpenedListener(this));

        appnextInterstitial.setOnAdClickedCallback(new AdClickedListener(this));

        appnextInterstitial.setOnAdClosedCallback(new AdClosedListener(this));

        // Fires when ad follows an erroneous path.
        appnextInterstitial.setOnAdErrorCallback(new AdErrorListener(this));
    }

    public final void requestPage(int page){

        // method 0 is a GET request
        SwipeVideoRequest pageRequest = new SwipeVideoRequest(this,
                Request.Method.GET,baseUrl + page, null, new SwipeResponseListener(this),
                new SwipeErrorListener(this));
        // A new request queue is created on every call rather than shared between requests.
        Volley.newRequestQueue(this).add(pageRequest);


    }




    public final void resetAndPlay() {
        // Releasing first keeps a single player alive, so two videos never play at once.
        releasePlayer();
        playVideo(currentIndex);
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean isShuffleEnabled) {

    }

    @Override
    public void onRepeatModeChanged(int value) {

    }

    @Override
    public void onPositionDiscontinuity(int value) {

    }

    @Override
    public void onLoadingChanged(boolean isLoading) {

    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // Buffering shows the progress bar and ready hides it; idle and ended states leave it as
        // it is.
        switch (playbackState) {
            // buffering
            case Player.STATE_BUFFERING:
                progressBar.setVisibility(View.VISIBLE);

                break;
            // ready
            case Player.STATE_READY:
                progressBar.setVisibility(View.GONE);

                break;

            default:
                break;
        }

    }

    @Override
    public void onSeekProcessed() {


    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {

    }

    @Override
    public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {

    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

    }

    public void playVideo(int position) {

        // position indexes videos directly, so it must lie within the list.
        AppLinks appLinks = videos.get(position);

        DefaultTrackSelector trackSelector =
                new DefaultTrackSelector();

        SimpleExoPlayer player = ExoPlayerFactory.newSimpleInstance(context, trackSelector);

        DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();

        String userAgent = Util.getUserAgent(context, "applicationInfo.getAppName()");

        // 8000 ms connect and read timeouts; true allows redirects that switch between HTTP and
        // HTTPS.
        DefaultHttpDataSourceFactory dataSourceFactory = new DefaultHttpDataSourceFactory(userAgent, null, 8000, 8000, true);

        // DefaultDataSourceFactory wraps the HTTP factory, so local file, asset and content links
        // play as well as network ones.
        ExtractorMediaSource mediaSource = new ExtractorMediaSource(Uri.parse(appLinks.link), new DefaultDataSourceFactory(
                context, null, dataSourceFactory), extractorsFactory, null, null);

        Log.d("resp", appLinks.link);

        player.prepare(mediaSource);

        // repeat all
        player.setRepeatMode(Player.REPEAT_MODE_ALL);

        // Registers this activity, so onPlayerStateChanged receives this player's buffering and
        // ready events.
        player.addListener(this);

        // findViewByPosition returns null for an item that is not laid out, so this needs the item
        // to be on screen.
        View itemView = layoutManager.findViewByPosition(position);

        PlayerView playerView = itemView.findViewById(R.id.playerview);

        playerView.setPlayer(player);

        player.setPlayWhenReady(true);

       // The field is assigned only after setup, so releasePlayer and the lifecycle methods act on
       // the newest player.
       this.player = player;


        // The touch listener receives the new player, so taps on this item control the one just
        // created.
        playerView.setOnTouchListener(new SwipeTouchListener(this,player));
    }

    public final boolean hasNetwork() {
        ConnectivityManager cm = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);

        // getActiveNetworkInfo is null when there is no default network, which gives false here.
        return cm.getActiveNetworkInfo() != null
                && cm.getActiveNetworkInfo().isConnected();
    }
}
