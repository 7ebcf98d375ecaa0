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
import android.widget.RelativeLayout;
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

import b.t.a.z;

import d.a.a.a.r;
import d.d.b.a.A;
import d.d.b.a.I;
import d.d.b.a.K;
import d.d.b.a.e.c_2;
import d.d.b.a.j_2;
import d.d.b.a.l.h;
import d.d.b.a.n.l;
import d.d.b.a.n.n;
import d.d.b.a.o.B;
import d.d.b.a.y;
import d.d.b.b.a.d_2;
import d.d.b.b.a.g_2;
import d.d.b.b.a.h_2;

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

public class SwipeVideoActivity extends AppCompatActivity implements A.b_2 {

    public I player;
    public RecyclerView recyclerView;
    public static int startPosition;
    public Context context;
    public LinearLayoutManager layoutManager;
    public List<AppLinks> videos = new ArrayList<>();
    public int currentIndex = -1;
    public int unusedIndex = 0;
    public ProgressBar progressBar;
    public int page;
    public VideoPlayAdapter adapter;
    public int type ;
    public String baseUrl;
    public int lastIndex;
    public Boolean loading=false;
    public g_2 interstitialAd;
    public com.appnext.ads.interstitial.Interstitial Appnext_interstitial;
    public final String TAG = "Facebook logggg";
    public int state =0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_swipe_video);
        context = this;
        type = getIntent().getIntExtra("type",0);
        startPosition  =getIntent().getIntExtra("pos",0);
        if(type ==1){
            lastIndex =MainActivity.latestVideos.size() -1;
            page = MainActivity.latestVideos.size()/25;
            baseUrl = "http://totalvideo.net/api/video/getsort?sort_time=create_at&page=";
            videos = MainActivity.latestVideos;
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
            player.a();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        if (player != null) {
            player.b(false);
        }
    }



    @Override
    public void onStop() {
        super.onStop();
        if (player != null) {
            player.b(false);
        }
    }

    public void releasePlayer(){
        if (player != null) {
            player.b(this);
            player.a();
        }
    }


    @SuppressLint("WrongConstant")
    public final void initViews() {
        progressBar = (ProgressBar) findViewById(R.id.p_bar);
        recyclerView = (RecyclerView) findViewById(R.id.recylerview);

        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(false);

        z snapHelper = new z();

        snapHelper.a(recyclerView);

        adapter = new VideoPlayAdapter(SwipeVideoActivity.this, videos);
        adapter.a(true);

        recyclerView.setAdapter(adapter);
        recyclerView.a(new SwipeScrollListener(this));

        recyclerView.i(startPosition);

    }

    public final void initAds() {
        //initialize facebook ads
        AudienceNetworkAds.initialize(this);

        //initialize AdMob
        h_2.a(this, MoreAppActivity.admobAppId);

        //Create ad request.
        d_2.a_2 builder = new d_2.a_2();

        //Initialize the interstitial ads
        interstitialAd = new g_2(this);
        interstitialAd.a(MoreAppActivity.admobInterstitialId);
        interstitialAd.a(builder.a());

        //To get the status of ads at any time
        interstitialAd.a(new SwipeInterstitialListener(this));

        //**************Initiailize Appnext*********************//
        Appnext_interstitial=new Interstitial(this, MoreAppActivity.appnextSwipePlacementId);
        Appnext_interstitial.setBackButtonCanClose(true);
        Appnext_interstitial.loadAd();

        Appnext_interstitial.setOnAdOpenedCallback(new AdOpenedListener(this));

        Appnext_interstitial.setOnAdClickedCallback(new AdClickedListener(this));

        Appnext_interstitial.setOnAdClosedCallback(new AdClosedListener(this));

        // Fires when ad follows an erroneous path.
        Appnext_interstitial.setOnAdErrorCallback(new AdErrorListener(this));
    }

    public final void requestPage(int page){

        baseUrl = baseUrl + page;
        // method 0 is a GET request
        SwipeVideoRequest terminalRequest = new SwipeVideoRequest(this,
                0,baseUrl, null, new SwipeResponseListener(this),
                new SwipeErrorListener(this));
        r.a(this).a(terminalRequest);


    }




    public final void resetAndPlay() {
        releasePlayer();
        playVideo(currentIndex);
    }

    @Override
    public void b(boolean isShuffleEnabled) {

    }

    @Override
    public void b(int value) {

    }

    @Override
    public void c(int value) {

    }

    @Override
    public void a(boolean isLoading) {

    }

    @Override
    public void a(boolean playWhenReady, int playbackState) {
        switch (playbackState) {
            // buffering
            case 2:
                progressBar.setVisibility(View.VISIBLE);

                break;
            // ready
            case 3:
                progressBar.setVisibility(View.GONE);

                break;

            default:
                break;
        }

    }

    @Override
    public void l() {


    }

    @Override
    public void a(d.d.b.a.h_2 error) {

    }

    @Override
    public void a(K timeline, Object manifest, int reason) {

    }

    @Override
    public void a(y playbackParameters) {

    }

    @Override
    public void a(TrackGroupArray trackGroups, h trackSelections) {

    }

    public void playVideo(int position) {

        AppLinks appLinks = videos.get(position);

        DefaultTrackSelector trackSelector =
                new DefaultTrackSelector();

        I player = j_2.a(context, trackSelector);

        c_2 extractorsFactory = new c_2();

        String userAgent = B.a(context, "applicationInfo.getAppName()");

        n dataSourceFactory = new n(userAgent, null, 8000, 8000, true);

        d.d.b.a.j.h mediaSource = new d.d.b.a.j.h(Uri.parse(appLinks.link), new l(
                context, null, dataSourceFactory), extractorsFactory, null, null);

        Log.d("resp", appLinks.link);

        player.a(mediaSource);

        // repeat all
        player.a(2);

        player.a(this);

        View itemView = layoutManager.c(position);

        PlayerView playerView = itemView.findViewById(R.id.playerview);

        playerView.setPlayer(player);

        player.b(true);

       this.player = player;


        RelativeLayout mainLayout = (RelativeLayout) itemView.findViewById(R.id.mainlayout);
        playerView.setOnTouchListener(new SwipeTouchListener(this,player));
    }

    public final boolean hasNetwork() {
        ConnectivityManager cm = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);

        return cm.getActiveNetworkInfo() != null
                && cm.getActiveNetworkInfo().isConnected();
    }
}
