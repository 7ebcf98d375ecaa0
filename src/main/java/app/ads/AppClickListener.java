package app.ads;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

public class AppClickListener implements View.OnClickListener {
    public final AppAdapter adapter;
    /**
     * The position is captured at bind time. onBindViewHolder sets a fresh listener on every bind,
     * so a recycled holder gets its current position.
     */
    public final int position;

    public AppClickListener(AppAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    /**
     * Handles the event when a user clicks on an app's logo.
     * Opens the app's link with an ACTION_VIEW intent.
     */
    @Override
    public void onClick(View view) {
        // Retrieve the app's link from the adapter's list of items
        String appLink = adapter.items.get(position).getLink();

        // Open the app's link
        adapter.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(appLink)));
    }
}
