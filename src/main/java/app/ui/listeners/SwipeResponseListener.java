/*
 * Handles one page of videos fetched for the swipe screen. Each entry in the response's data array
 * becomes an AppLinks appended to activity.videos. The adapter is then refreshed, lastIndex and
 * loading are reset, and control passes to the activity's nextPage.
 */
package app.ui.listeners;

import android.util.Log;

import com.android.volley.Response;

import musica.apps.hotvideo.ui.MainActivity;
import musica.apps.hotvideo.ui.SwipeVideoActivity;

import app.cache.AppLinks;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SwipeResponseListener implements Response.Listener<JSONObject> {

    public final SwipeVideoActivity activity;

    public SwipeResponseListener(SwipeVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        try {
            JSONArray data = response.getJSONArray("data");

            for (int i = 0; i < data.length(); i++) {
                JSONObject jsonObject = data.getJSONObject(i);

                // getString throws JSONException when a key is missing, which jumps to the catch.
                // Entries added before it stay in videos, but the adapter, lastIndex and loading
                // are not updated. Loading therefore stays true, and SwipeScrollListener sends no
                // further request.
                String id = jsonObject.getString("id");
                String link = jsonObject.getString("play_url");
                String count = jsonObject.getString("play_count");

                AppLinks lnk = new AppLinks();
                lnk.setId(id);
                lnk.setLink(link);
                lnk.setPlayCount(count);

                activity.videos.add(lnk);
            }

            activity.adapter.notifyDataSetChanged();
            // Marks the final video: with 10 videos lastIndex becomes 9, and SwipeScrollListener
            // asks for more once currentIndex reaches it.
            activity.lastIndex = activity.videos.size() - 1;
            // Clearing the flag lets the next arrival at lastIndex send a request.
            activity.loading = false;
            Log.e("all_video size", MainActivity.recentVideos.size() + "");

            SwipeVideoActivity.nextPage(activity);
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("fetchfail", e.getMessage());
        }
    }
}
