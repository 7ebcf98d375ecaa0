/*
 * Last step of MainActivity's loading chain, run only after the recent list parsed successfully.
 * Each item's id, play_url and play_count are mapped to title, link and image URL in the shared
 * static list. Tabs and ads are set up only when every item parses.
 */
package app.ui.listeners;

import android.util.Log;

import com.android.volley.Response;

import java.util.ArrayList;

import musica.apps.hotvideo.ui.MainActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.cache.AppLinks;

/**
 * Fills the static popularVideos list from the "data" array, then builds the tabs and loads ads.
 */
public class PopularVideosResponseListener implements Response.Listener<JSONObject> {
    public final MainActivity mainActivity;

    public PopularVideosResponseListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onResponse(JSONObject response) {
        try {
            // A new list is assigned instead of clearing the old one, so a JSONException leaves
            // whatever items were added before it.
            MainActivity.popularVideos = new ArrayList<>();
            JSONArray videos = response.getJSONArray("data");

            for (int i = 0; i < videos.length(); i++) {
                JSONObject video = videos.getJSONObject(i);

                String title = video.getString("id");
                String link = video.getString("play_url");
                String imageUrl = video.getString("play_count");

                AppLinks appLinks = new AppLinks();
                appLinks.setTitle(title);
                appLinks.setLink(link);
                appLinks.setImageUrl(imageUrl);

                MainActivity.popularVideos.add(appLinks);
            }
            // Tabs are built only once both lists are filled. A JSONException skips both calls,
            // leaving the screen without tabs.
            MainActivity.invokeSetupTabs(mainActivity);
            MainActivity.invokeLoadAds(mainActivity);
            Log.e("popular_video_list size", "" + MainActivity.popularVideos.size());
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("fetchfail", e.getMessage());
        }
        // Placed after the try block, so the loading dialog closes whether parsing succeeded or
        // failed.
        mainActivity.loadingDialog.dismiss();
    }
}
