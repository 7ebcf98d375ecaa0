package app.ads;

import android.util.Log;

import androidx.recyclerview.widget.GridLayoutManager;

import com.android.volley.Response;

import musica.apps.hotvideo.MoreApp.MoreAppActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Listener for the response when fetching additional apps information from the server.
 * This is specific for the MoreAppActivity context.
 */
public class AppsResponseListener implements Response.Listener<JSONObject> {
    public final MoreAppActivity activity;

    /**
     * Constructor to initialize the listener with the associated MoreAppActivity.
     *
     * @param activity The activity which initiates this listener.
     */
    public AppsResponseListener(MoreAppActivity activity) {
        this.activity = activity;
    }

    /**
     * Invoked when the response for fetching additional apps information is received.
     *
     * @param appsInfo The response from the server containing info about the apps.
     */
    @Override
    public void onResponse(JSONObject appsInfo) {
        // A missing key aborts parsing at that point, and any static fields and list entries set
        // before it stay updated.
        try {
            // Extract data from the JSON response
            JSONObject adMetadata = appsInfo.getJSONObject("AD");

            // Populate the relevant static variables in MoreAppActivity with data from the response
            MoreAppActivity.appStatus = adMetadata.getString("app_status");
            // These are static fields, so values persist and are shared across MoreAppActivity
            // instances.
            MoreAppActivity.storeUrl = adMetadata.getString("app_link");
            MoreAppActivity.adAppId = adMetadata.getString("google_appid");
            MoreAppActivity.interstitialAdUnitId = adMetadata.getString("google_i");
            MoreAppActivity.bannerAdUnitId = adMetadata.getString("google_b");
            MoreAppActivity.googleVideoAdId = adMetadata.getString("google_v");
            MoreAppActivity.facebookInterstitialPlacementId = adMetadata.getString("facebook_i");
            MoreAppActivity.facebookBannerPlacementId = adMetadata.getString("facebook_b");
            MoreAppActivity.facebookNativePlacementId = adMetadata.getString("facebook_n");
            MoreAppActivity.facebookNativeBannerPlacementId = adMetadata.getString("facebook_nb");
            MoreAppActivity.interstitialPlacementId = adMetadata.getString("appnext_i");
            MoreAppActivity.albumInterstitialPlacementId = adMetadata.getString("appnext_ii");

            // Handle default cases for empty values
            if (MoreAppActivity.interstitialPlacementId.isEmpty()) {
                // Empty Appnext placement IDs are swapped for fixed non-empty values, so later
                // code receives a non-empty ID.
                MoreAppActivity.interstitialPlacementId = "sdf";
            }
            if (MoreAppActivity.albumInterstitialPlacementId.isEmpty()) {
                MoreAppActivity.albumInterstitialPlacementId = "sdfsd";
            }

            // Extract details of main list of apps
            JSONArray appsArray = appsInfo.getJSONArray("APPS");
            for (int i = 0; i < appsArray.length(); i++) {
                JSONObject current = appsArray.getJSONObject(i);
                // A non-numeric app_id throws NumberFormatException, which the JSONException catch
                // below does not handle.
                int id = Integer.parseInt(current.getString("app_id"));
                String name = current.getString("app_name");
                String logoUrl = current.getString("app_logo_url");
                String link = current.getString("app_link");

                // Construct an AppItem with this information and add to the list
                AppItem appItem = new AppItem();
                appItem.setId(id);
                appItem.setName(name);
                appItem.setLogoUrl(logoUrl);
                appItem.setLink(link);
                // Entries are appended, not replaced, so a second response adds duplicates to
                // cachedApps.
                this.activity.cachedApps.add(appItem);
            }

            // Process the secondary list of apps
            JSONArray secondaryAppsArray = appsInfo.getJSONArray("APPS_BACK");
            for (int j = 0; j < secondaryAppsArray.length(); j++) {
                JSONObject current = secondaryAppsArray.getJSONObject(j);
                int id = Integer.parseInt(current.getString("app_id"));
                String name = current.getString("app_name");
                String logoUrl = current.getString("app_logo_url");
                String link = current.getString("app_link");

                // Create another AppItem with the details and add it to a different list
                AppItem appItem = new AppItem();
                appItem.setId(id);
                appItem.setName(name);
                appItem.setLogoUrl(logoUrl);
                appItem.setLink(link);
                // APPS_BACK entries go to moreAppList, which this listener does not show in the
                // grid.
                this.activity.moreAppList.add(appItem);
            }

            // After all data is set, dismiss the loading dialog and initialize the ads
            this.activity.loadingDialog.dismiss();
            // Reached only when every field and entry parsed; after a JSON error ads are not
            // initialised.
            MoreAppActivity.invokeInitAds(this.activity);

        } catch (JSONException e) {
            // Handle any potential parsing errors
            e.printStackTrace();
            Log.e("fetchfail", e.getMessage());
        }

        // Configure the RecyclerView to display the list of apps in a grid format
        this.activity.moreAppsGrid.setLayoutManager(new GridLayoutManager(this.activity, 4));
        // The adapter keeps this same cachedApps list object, so later additions appear once it is
        // notified.
        AppAdapter adapter = new AppAdapter(this.activity, this.activity.cachedApps);
        this.activity.moreAppsGrid.setAdapter(adapter);

        // Ensure the loading dialog is dismissed
        this.activity.loadingDialog.dismiss();
    }
}
