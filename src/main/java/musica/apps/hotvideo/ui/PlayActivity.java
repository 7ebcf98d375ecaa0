/*
 * Drives the app's home screen: five image buttons for starting, opening saved videos, rating,
 * more apps and sharing, plus banner, interstitial and native ads. onCreate inflates the layout
 * and calls initViews, which finds and animates the buttons, sets this activity as their click
 * listener and then calls initAds. initAds starts the banner, the AdMob and Appnext interstitials
 * and the native ad load, handing each a listener object built with this activity. Those listener
 * classes reach back through the static helpers to read state, the interstitial or the native ad,
 * or to have a loaded native ad drawn by populateNativeAd.
 */
package musica.apps.hotvideo.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.appnext.ads.interstitial.Interstitial;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AdSize;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.AdView;
import com.powerpixelmusic.mbitapp.R;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import app.ui.listeners.PlayAdClickedListener;
import app.ui.listeners.PlayAdClosedListener;
import app.ui.listeners.PlayAdErrorListener;
import app.ui.listeners.PlayAdOpenedListener;
import app.ui.listeners.PlayBannerAdListener;
import app.ui.listeners.PlayInterstitialAdListener;
import app.ui.listeners.PlayNativeAdListener;

import java.util.ArrayList;
import java.util.List;

import musica.apps.hotvideo.MoreApp.MoreAppActivity;

public class PlayActivity extends AppCompatActivity implements View.OnClickListener {
 
    public ImageView startButton;
    public ImageView downloadedButton;
    public ImageView starButton;
    public ImageView moreButton;

    public LinearLayout nativeAdView;
    public ImageView shareButton;
    /**
     * blinkAnim goes to the star button, blinkAnimSlow to the share button and zoomInAnim to the
     * start button, all loaded once in initViews.
     */
    public Animation blinkAnim,blinkAnimSlow,zoomInAnim;

    public LinearLayout bannerContainer;
    public InterstitialAd interstitialAd;
    public com.appnext.ads.interstitial.Interstitial appnextInterstitial;

    public NativeAdLayout nativeAdContainer;
    public NativeAd nativeAd;
    public final String TAG = "Facebook logggg";
    public int mode =1;
    /**
     * 0 until a button is tapped; onClick sets it to 1 for the start button or 2 for the
     * downloaded button before any interstitial is shown, and the listeners can read it through
     * getState.
     */
    public int state =0;

    // Static entry points used by the listener classes
    public static int getState(PlayActivity activity) {
        return activity.state;
    }

    public static InterstitialAd getInterstitialAd(PlayActivity activity) {
        return activity.interstitialAd;
    }

    public static NativeAd getNativeAd(PlayActivity activity) {
        return activity.nativeAd;
    }

    /**
     * Lets a native ad listener have the ad drawn into this activity's views without calling the
     * instance method directly.
     */
    public static void showNativeAd(PlayActivity activity, NativeAd ad) {
        activity.populateNativeAd(ad);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play);
        // initViews must run after setContentView, because every findViewById in it needs the
        // inflated activity_play layout.
        initViews();
    }

    public final void initViews() {
        //Initialize buttons
        startButton = (ImageView) findViewById(R.id.iv_start);
        downloadedButton = (ImageView) findViewById(R.id.iv_downloaded);
        starButton = (ImageView) findViewById(R.id.iv_starr);
        moreButton = (ImageView) findViewById(R.id.iv_more);
        shareButton = (ImageView) findViewById(R.id.iv_share);
        blinkAnim = AnimationUtils.loadAnimation(this, R.anim.blink_anims);
        blinkAnimSlow = AnimationUtils.loadAnimation(this, R.anim.blink_anim);
        zoomInAnim = AnimationUtils.loadAnimation(this, R.anim.zoom_in);

        //set animations to buttons
        starButton.setAnimation(blinkAnim);
        shareButton.setAnimation(blinkAnimSlow);
        // Unlike the two blink animations, which are only attached, the zoom animation is started
        // right away.
        startButton.startAnimation(zoomInAnim);

        //set click listeners
        startButton.setOnClickListener(this);
        downloadedButton.setOnClickListener(this);
        starButton.setOnClickListener(this);
        moreButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);

        // Ads are set up last, so the buttons are already wired even if an ad SDK call is slow.
        initAds();
    }

    public final void populateNativeAd(NativeAd nativeAd) {
        // Unregister last ad
        nativeAd.unregisterView();

        nativeAdContainer = (NativeAdLayout) findViewById(R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(PlayActivity.this);

        // Inflated with attachToRoot false and then added explicitly, so nativeAdView holds the ad
        // layout itself rather than the container.
        nativeAdView = (LinearLayout) inflater.inflate(R.layout.native_ad_layout2, nativeAdContainer, false);
        nativeAdContainer.addView(nativeAdView);

        // Found through the activity, after the ad layout is added; clearing it before adding
        // keeps a single AdOptionsView at index 0.
        LinearLayout adChoicesContainer = (LinearLayout) findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(PlayActivity.this, nativeAd, nativeAdContainer);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        AdIconView nativeAdIcon = nativeAdView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = nativeAdView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = nativeAdView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = nativeAdView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = nativeAdView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = nativeAdView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = nativeAdView.findViewById(R.id.native_ad_call_to_action);


        // Set the Text.
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
        // call to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // You can use the following to specify the clickable areas.
        List<View> clickableViews = new ArrayList<>();
        // Only the title and the call-to-action button react to taps; the media and icon views are
        // passed separately so the SDK can fill them.
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        nativeAd.registerViewForInteraction(
                nativeAdView,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);
    }

    /**
     * Each call replaces the nativeAd field with a fresh ad; PlayNativeAdListener receives the
     * load result, and populateNativeAd is not called here.
     */
    public final void loadNativeAd(){
        // Instantiate a NativeAd object.
        nativeAd = new NativeAd(this, MoreAppActivity.facebookNativePlacementId);
        nativeAd.setAdListener(new PlayNativeAdListener(this));
        nativeAd.loadAd();

    }

    public final void initAds() {
        // Looked up here, but neither banner view is added to it in this method; both are handed
        // to PlayBannerAdListener.
        bannerContainer = (LinearLayout) findViewById(R.id.banner_container);
        //initialize facebook ads
        AudienceNetworkAds.initialize(this);

        //initialize AdMob
       MobileAds.initialize(this, MoreAppActivity.adAppId);
        // SMART_BANNER lets AdMob size the banner to the screen width.
        AdView mAdView=new AdView(this);
        mAdView.setAdSize(com.google.android.gms.ads.AdSize.SMART_BANNER);
        mAdView.setAdUnitId(MoreAppActivity.bannerAdUnitId);

        //Create ad request.
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = builder.build();
        mAdView.loadAd(adRequest);

        //Create ad view.
        com.facebook.ads.AdView adView = new com.facebook.ads.AdView(this, MoreAppActivity.facebookBannerPlacementId, AdSize.BANNER_HEIGHT_50);

         //Set the listeners for ads
        mAdView.setAdListener(new PlayBannerAdListener(this,mAdView,adView));

        //Initialize the interstitial ads
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(MoreAppActivity.interstitialAdUnitId);
        interstitialAd.loadAd(builder.build());

        //To get the status of ads at any time
        interstitialAd.setAdListener(new PlayInterstitialAdListener(this));

        //**************Initiailize Appnext*********************//
        appnextInterstitial=new Interstitial(this, MoreAppActivity.interstitialPlacementId);
        // Lets the device back button dismiss the Appnext ad.
        appnextInterstitial.setBackButtonCanClose(true);
        appnextInterstitial.loadAd();

        appnextInterstitial.setOnAdOpenedCallback(new PlayAdOpenedListener(this));

        appnextInterstitial.setOnAdClickedCallback(new PlayAdClickedListener(this));

        appnextInterstitial.setOnAdClosedCallback(new PlayAdClosedListener(this));

        // Fires when ad follows an erroneous path.
        appnextInterstitial.setOnAdErrorCallback(new PlayAdErrorListener(this));

        // The native ad is requested last, after both SDKs have been initialized above.
        loadNativeAd();

    }

 

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_start:

                // state is written first, so whichever path runs next, the listeners see which
                // button started it.
                state =1;
                // AdMob wins over Appnext; only when neither is loaded does MainActivity open
                // straight away. Example: AdMob not loaded and Appnext loaded shows the Appnext ad
                // and starts nothing here.
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }else if(appnextInterstitial.isAdLoaded()){
                    appnextInterstitial.showAd();
                }
                else {
                    Intent startIntent1 = new Intent(this, MainActivity.class);
                    startActivity(startIntent1);
                }
                break;

            case R.id.iv_downloaded:
                // Same order as the start button, but with state 2 and AlbumActivity as the direct
                // destination.
                state =2;
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }else if(appnextInterstitial.isAdLoaded()){

                    appnextInterstitial.showAd();

                }
                else {
                    Intent downloadIntent = new Intent(this, AlbumActivity.class);
                    startActivity(downloadIntent);
                }
                break;

            case R.id.iv_starr:
                try {
                    // The market scheme needs a store app; if none can handle it,
                    // ActivityNotFoundException sends the user to the store's web page instead.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + this.getPackageName()));
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + this.getPackageName())));
                }
                break;
            case R.id.iv_more:
                // The developer page is chosen by the account_name string resource, not by this
                // app's package.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id="+ getString(R.string.account_name))));
                break;
            case R.id.iv_share:
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/*");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "MusicBit");
                String shareText = "Hey guys!, Explore this amazing "+getString(R.string.app_name)+" App \n" +
                        "Link is given below:\n" +
                        "http://play.google.com/store/apps/details?id=";
                // The package name completes the store link at the end of the message.
                shareText = shareText + getPackageName();
                sendIntent.putExtra(Intent.EXTRA_TEXT, shareText);
                // A chooser is shown each time, so no default share target is remembered.
                startActivity(Intent.createChooser(sendIntent, "choose one"));
                break;
        }
    }


}
