/*
 * Volley success handler that fills MainActivity's shared static list before the popular list is
 * requested. Because of this, the two fetches run one after another, and the popular fetch starts
 * only when this parse succeeds. Each item's id becomes the title, play_url the link, and
 * play_count the image URL.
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
 * Parses the "data" array into the static recentVideos list, then starts the next fetch.
 */
public class AllVideosResponseListener implements Response.Listener<JSONObject> {
    public final MainActivity mainActivity;

    public AllVideosResponseListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onResponse(JSONObject response) {
        try {
            // The list is replaced, not cleared. A JSONException partway through leaves the new
            // list partly filled.
            MainActivity.recentVideos = new ArrayList<>();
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

                MainActivity.recentVideos.add(appLinks);
            }
            Log.e("all_video size", "" + MainActivity.recentVideos.size());

            // Reached only when every item parsed. On a JSONException, the next fetch is skipped
            // and this handler does not dismiss the loading dialog.
            MainActivity.invokeFetchPopularVideos(mainActivity);
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("fetchfail", e.getMessage());
        }
    }
}
