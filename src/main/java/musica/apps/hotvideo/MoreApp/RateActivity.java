/*
 * A rating screen with a rating bar, a submit button handled by RatingSubmitListener and a cancel
 * button handled by FinishClickListener. When a network is connected, it loads a Google banner and
 * an Audience Network native ad using the static ids on MoreAppActivity. The static helpers give
 * listener classes the native ad and the render call. renderNativeAd fills native_ad_layout with
 * the ad's text and registers the views the user can click. Pressing back opens PlayActivity and
 * finishes this screen.
 */
package musica.apps.hotvideo.MoreApp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AdSize;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.powerpixelmusic.mbitapp.R;

import app.ads.FacebookNativeAdListener;
import app.ads.FinishClickListener;
import app.ads.RateAdListener;
import app.video.core.more.RatingSubmitListener;

import java.util.ArrayList;
import java.util.List;

import musica.apps.hotvideo.ui.PlayActivity;

public class RateActivity extends Activity {

    public final String facebookLogMessage = "Facebook logggg";

    public LinearLayout bannerContainer;
    public NativeAd nativeAd;
    public NativeAdLayout nativeAdContainer;
    public LinearLayout nativeAdView;
    public String extraText;

    public RatingBar ratingBar;

    // Static entry points used by the listener classes
    public static NativeAd getNativeAd(RateActivity activity) {
        return activity.nativeAd;
    }

    public static void invokeRenderNativeAd(RateActivity activity, NativeAd ad) {
        activity.renderNativeAd(ad);
    }

    /**
     * unregisterView first clears any earlier view binding for the ad. Each call inflates and adds
     * another copy of the layout to the container. The ad-choices container is emptied first, so
     * it holds just one options view.
     */
    public final void renderNativeAd(NativeAd nativeAd2) {
        nativeAd2.unregisterView();
        this.nativeAdContainer = (NativeAdLayout) findViewById(R.id.native_ad_containerss);
        // Passing false means the container supplies only layout params; the next line attaches
        // the view.
        this.nativeAdView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.native_ad_layout, this.nativeAdContainer, false);
        this.nativeAdContainer.addView(this.nativeAdView);
        LinearLayout adChoicesContainer = (LinearLayout) findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(this, nativeAd2, this.nativeAdContainer);
        adChoicesContainer.removeAllViews();
        // Index 0 puts the options view first in its container.
        adChoicesContainer.addView(adOptionsView, 0);
        AdIconView nativeAdIcon = (AdIconView) this.nativeAdView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = (TextView) this.nativeAdView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = (MediaView) this.nativeAdView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = (TextView) this.nativeAdView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = (TextView) this.nativeAdView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = (TextView) this.nativeAdView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = (Button) this.nativeAdView.findViewById(R.id.native_ad_call_to_action);
        nativeAdTitle.setText(nativeAd2.getAdvertiserName());
        nativeAdBody.setText(nativeAd2.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd2.getAdSocialContext());
        // INVISIBLE keeps the button's space in the layout, unlike GONE. Its text is set either
        // way.
        nativeAdCallToAction.setVisibility(nativeAd2.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd2.getAdCallToAction());
        sponsoredLabel.setText(nativeAd2.getSponsoredTranslation());
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        // Only the title and the call-to-action respond to clicks; the media and icon views are
        // passed as the ad's media and icon slots.
        nativeAd2.registerViewForInteraction(this.nativeAdView, nativeAdMedia, nativeAdIcon, clickableViews);
    }

    /**
     * Returns true only when an active network exists and reports that it is connected.
     */
    public boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm.getActiveNetworkInfo() == null || !cm.getActiveNetworkInfo().isConnected()) {
            return false;
        }
        return true;
    }

    /**
     * Starts both ad SDKs, loads a smart banner, and hands it to RateAdListener together with a
     * 50-dp Audience Network banner that is built but not loaded here. It then loads a native ad
     * whose events go to FacebookNativeAdListener. bannerContainer is looked up but receives no
     * views in this method.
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
        adView.setAdListener(new RateAdListener(this, adView, adView2));

        // The ad is stored in the field before loading begins, so getNativeAd can return it.
        nativeAd = new NativeAd(this, MoreAppActivity.facebookNativePlacementId);
        nativeAd.setAdListener(new FacebookNativeAdListener(this));
        nativeAd.loadAd();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_rating);

        ((Button) findViewById(R.id.ratingcancel)).setOnClickListener(new FinishClickListener(this));
        // When offline, no ad objects are created, so nativeAd stays null and getNativeAd returns
        // null.
        if (isNetworkConnected()) {
            loadAds();
        }

        final Button ratingSubmitButton = (Button) findViewById(R.id.ratingSubmitButton);
        ratingBar = (RatingBar) findViewById(R.id.ratingBar);
        ratingSubmitButton.setOnClickListener(new RatingSubmitListener(this));
    }

    /**
     * super is not called. PlayActivity is started and this screen is finished, so pressing back
     * never returns here.
     */
    @Override
    public void onBackPressed() {

        startActivity(new Intent(this, PlayActivity.class));
        finish();
    }

}
