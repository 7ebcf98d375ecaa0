/*
 * Parses one page of popular videos. Each entry in the data array is copied into an AppLinks and
 * appended to MainActivity.popularVideos. The grid is then refreshed, the spinner hidden and the
 * fragment's page advanced.
 */
package app.video.list;

import android.util.Log;
import android.view.View;

import com.android.volley.Response;

import app.cache.AppLinks;

import musica.apps.hotvideo.ui.MainActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PopularResponseListener implements Response.Listener<JSONObject> {

    public final PopularFragment fragment;

    public PopularResponseListener(PopularFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(JSONObject response) {
        try {
            JSONArray data = response.getJSONArray("data");

            // An empty data array adds nothing, but the steps after the loop still run, so page
            // still advances.
            for (int i = 0; i < data.length(); i++) {
                JSONObject jsonObject = data.getJSONObject(i);

                // A missing id, play_url or play_count throws JSONException. Earlier entries stay
                // added, but the spinner stays visible, which keeps PopularScrollListener from
                // requesting again.
                String id = jsonObject.getString("id");
                String link = jsonObject.getString("play_url");
                String count = jsonObject.getString("play_count");

                AppLinks lnk = new AppLinks();
                lnk.setId(id);
                lnk.setLink(link);
                lnk.setPlayCount(count);

                MainActivity.popularVideos.add(lnk);
            }

            fragment.adapter.notifyDataSetChanged();
            Log.e("all_video size", MainActivity.recentVideos.size() + "");

            fragment.progressBar.setVisibility(View.GONE);
            // Example: page 2 is requested while page is 1; this success moves page to 2, so the
            // next scroll asks for page 3.
            fragment.page ++;
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("fetchfail", e.getMessage());
        }
    }
}
