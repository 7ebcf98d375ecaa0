package app.ads;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.powerpixelmusic.mbitapp.R;

import java.util.List;

import musica.apps.hotvideo.MoreApp.MoreAppActivity;

/**
 * Adapter class to provide data for the RecyclerView representing applications.
 */
public class AppAdapter extends RecyclerView.Adapter<AppAdapter.AppViewHolder> {

    public MoreAppActivity activity;
    /**
     * This is the list passed in, not a copy; changes show only after the adapter is notified.
     */
    public List<AppItem> items;
    public LayoutInflater inflater;

    /**
     * Adapter constructor to initialize the activity context and list of app items.
     * @param activity The MoreAppActivity instance.
     * @param items List of app items to display.
     */
    public AppAdapter(MoreAppActivity activity, List<AppItem> items) {
        this.activity = activity;
        this.items = items;
        this.inflater = LayoutInflater.from(activity);
    }

    /**
     * Returns the total number of items in the adapter.
     */
    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Binds the app item data at the given position to the view holder.
     */
    @Override
    public void onBindViewHolder(AppViewHolder holder, int position) {
        holder.nameView.setText(items.get(position).getName());
        // Glide is bound to the activity, so image requests follow its lifecycle.
        Glide.with(activity).load(items.get(position).getLogoUrl()).centerCrop().into(holder.logoView);
        // A new listener per bind keeps the captured position matching the item this holder now
        // shows.
        holder.logoView.setOnClickListener(new AppClickListener(this, position));
    }

    /**
     * Creates a new view holder when required by the RecyclerView.
     */
    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the view itself; the parent still
        // supplies layout params.
        View view = inflater.inflate(R.layout.list_appstore_splash, parent, false);
        return new AppViewHolder(view);
    }

    /**
     * ViewHolder class to hold references to the app item views for recycling.
     */
    class AppViewHolder extends RecyclerView.ViewHolder {

        public ImageView logoView;
        public TextView nameView;

        public AppViewHolder(View itemView) {
            super(itemView);
            // Views are looked up once per holder and reused on every bind.
            logoView = itemView.findViewById(R.id.imglogo);
            nameView = itemView.findViewById(R.id.txtname);
        }
    }
}
