package app.video.list;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Pages the popular grid: a drag arms the loading flag, and the next scroll event that meets the
 * end condition asks for exactly one more page, unless the spinner shows that the last one is
 * still on its way.
 */
public class PopularScrollListener extends RecyclerView.OnScrollListener {
    public final PopularFragment fragment;
    public final RecyclerView.LayoutManager layoutManager;

    public PopularScrollListener(PopularFragment fragment, RecyclerView.LayoutManager layoutManager) {
        this.fragment = fragment;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // state 1: the user started dragging the list
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            fragment.loading = true;
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        fragment.visibleItemCount = layoutManager.getChildCount();
        fragment.totalItemCount = layoutManager.getItemCount();
        // The cast requires the manager passed to the constructor to be a GridLayoutManager; any
        // other manager throws ClassCastException on the first scroll.
        fragment.pastVisibleItems = ((GridLayoutManager) layoutManager).findFirstVisibleItemPosition();
        // the last item is on screen: request the next page
        if (fragment.loading && fragment.progressBar.getVisibility() != View.VISIBLE
                && (fragment.visibleItemCount + fragment.pastVisibleItems == fragment.totalItemCount)) {
            // Cleared before the network check, so one drag gives at most one request or one
            // toast; another drag is needed to try again.
            fragment.loading = false;
            if (!PopularFragment.hasNetwork(fragment)) {
                Toast.makeText(fragment.getContext(), "Please Check Internet Connection", Toast.LENGTH_SHORT).show();
            } else {
                PopularFragment.requestPage(fragment, fragment.page + 1);
            }
        }
    }
}
