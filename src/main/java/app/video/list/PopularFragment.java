/*
 * Shows popular videos in a two-column grid and fetches further pages sorted by play count. The
 * adapter reads MainActivity.popularVideos, which PopularResponseListener appends to, and
 * PopularScrollListener decides when to call requestPage. The progress bar serves as the in-flight
 * marker: fetchPage shows it, and the response or error listener hides it. Page advances only on a
 * successful response.
 */
package app.video.list;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.video.core.adapter.VideoGridAdapter;

import com.powerpixelmusic.mbitapp.R;

import com.android.volley.Request;
import com.android.volley.toolbox.Volley;

import musica.apps.hotvideo.ui.MainActivity;

public class PopularFragment extends Fragment {

    public RecyclerView recyclerView;
    public VideoGridAdapter adapter;
    public ProgressBar progressBar;
    /**
     * PopularScrollListener fills these in on each scroll and compares them to detect that the end
     * of the grid is visible.
     */
    public int visibleItemCount, totalItemCount, pastVisibleItems;
    /**
     * The page the next request builds on: the scroll listener asks for page + 1, and
     * PopularResponseListener increments page after a successful load.
     */
    public int page = 1;
    /**
     * Armed by a drag in PopularScrollListener and cleared there when it tries to request a page.
     */
    public Boolean loading = false;
    public PopularCallback callback;

    public static void requestPage(PopularFragment fragment, int page) {
        fragment.fetchPage(page);
    }

    public static boolean hasNetwork(PopularFragment fragment) {
        return fragment.isNetworkAvailable();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        callback = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_popular, container, false);

        progressBar = (ProgressBar) view.findViewById(R.id.progress);
        recyclerView = (RecyclerView) view.findViewById(R.id.rv_popular);
        adapter = new VideoGridAdapter(getContext(), MainActivity.popularVideos);
        GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);

        recyclerView.addOnScrollListener(new PopularScrollListener(this, manager));

        return view;
    }

    public final void fetchPage(int page) {
        // The page number goes straight into the query string; the request asks for entries sorted
        // by play_count.
        String url = "http://feed.example/api/video/getsort?sort=play_count&page=" + page;

        // Shown before the request is queued, so the scroll listener's visibility check blocks a
        // second request while this one is pending.
        progressBar.setVisibility(View.VISIBLE);

        // Each call creates a new request queue with Volley.newRequestQueue, and the response is
        // delivered to the two listeners built here.
        Volley.newRequestQueue(getContext())
                .add(new PopularRequest(this, Request.Method.GET, url, null, new PopularResponseListener(this), new PopularErrorListener(this)));
    }

    public final boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active, so the null check must come
        // before isConnected.
        return cm.getActiveNetworkInfo() != null
                && cm.getActiveNetworkInfo().isConnected();
    }

    public interface PopularCallback {

    }
}
