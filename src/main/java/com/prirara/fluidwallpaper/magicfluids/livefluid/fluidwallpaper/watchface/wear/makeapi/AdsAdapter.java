/*
 * Binds a list of AdsCategory entries into rows, each with a Glide-loaded image and a name. A row
 * click goes through AdapterClickListener kind 0 to the static onItemClick, then to openAppStore.
 * That method opens the category's package on the Play Store with a view intent.
 */
package com.prirara.fluidwallpaper.magicfluids.livefluid.fluidwallpaper.watchface.wear.makeapi;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.prirara.fluidwallpaper.magicfluids.livefluid.fluidwallpaper.watchface.wear.R;

import java.util.List;

public class AdsAdapter extends RecyclerView.Adapter<AdsAdapter.ItemViewHolder> {

    private Context context;
    /**
     * Kept by reference from the constructor, so getItemCount and binding read the caller's list
     * as it is at that moment.
     */
    private List<AdsCategory> categories;

    public AdsAdapter(Context context, List<AdsCategory> categories) {
        this.context = context;
        this.categories = categories;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_layout_ads, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        AdsCategory category = categories.get(position);
        holder.itemName.setText(category.getName());
        // Glide ties the request to the context's lifecycle. Loading into a recycled ImageView
        // cancels that view's earlier request, so an old image does not land in a reused row.
        RequestManager requestManager = Glide.with(context);
        String imageUrl = category.getImageUrl();
        requestManager.load(imageUrl).into(holder.itemImage);

        // Set click listener on the entire item view
        holder.itemView.setOnClickListener(new AdapterClickListener(this, category, 0));
    }

    // Entry point used by AdapterClickListener
    public static void onItemClick(AdsAdapter adapter, AdsCategory category, View view) {
        // Static entry point, so AdapterClickListener can reach the private openAppStore through
        // the adapter it holds.
        adapter.openAppStore(category, view);
    }

    // Function to open the app store
    private void openAppStore(AdsCategory category, View view) {
        // The package name is added as the id query value without encoding; a null name becomes
        // the text "null".
        String appPackageName = "https://play.google.com/store/apps/details?id=" + category.getPackageName();
        Intent appStoreIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(appPackageName));
        // No new-task flag is added, so the context should be an Activity. The call throws
        // ActivityNotFoundException if nothing can handle the view intent.
        context.startActivity(appStoreIntent);
    }

    @Override
    public int getItemCount() {
        // Throws if the list given to the constructor was null.
        return categories.size();
    }

    /**
     * Looks up the image and name views once per holder so that binding does not search for them
     * again.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {

        ImageView itemImage;
        TextView itemName;

        public ItemViewHolder(View itemView) {
            super(itemView);
            itemImage = itemView.findViewById(R.id.itemImage);
            itemName = itemView.findViewById(R.id.itemName);
        }
    }
}
