/*
 * Binds ItemModel entries into rows, each with a Glide-loaded image and a name. CategoryAdapter
 * uses it for its nested horizontal lists. A row click goes through AdapterClickListener kind 1 to
 * the static onItemClick, then to openAppStore. That method opens the item's package on the Play
 * Store with a view intent.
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

public class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.ItemViewHolder> {

    private Context context;
    /**
     * Kept by reference. From CategoryAdapter it may be a subList view of a category's items.
     */
    private List<ItemModel> itemList;

    public ItemAdapter(Context context, List<ItemModel> itemList) {
        this.context = context;
        this.itemList = itemList;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_layout, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        ItemModel item = itemList.get(position);
        holder.itemName.setText(item.getName());
        // Glide ties the request to the context's lifecycle and cancels a recycled view's earlier
        // load before starting the new one.
        RequestManager requestManager = Glide.with(context);
        String imageUrl = item.getImageUrl();
        requestManager.load(imageUrl).into(holder.itemImage);

        // Set click listener on the entire item view
        holder.itemView.setOnClickListener(new AdapterClickListener(this, item, 1));
    }

    // Entry point used by AdapterClickListener
    public static void onItemClick(ItemAdapter adapter, ItemModel item, View view) {
        // Static entry point, so AdapterClickListener can reach the private openAppStore.
        adapter.openAppStore(item, view);
    }

    // Function to open the app store
    private void openAppStore(ItemModel item, View view) {
        // The package name is added as the id query value without encoding; a null name becomes
        // the text "null".
        String appPackageName = "https://play.google.com/store/apps/details?id=" + item.getPackageName();
        Intent appStoreIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(appPackageName));
        // No new-task flag is added, so the context should be an Activity. The call throws
        // ActivityNotFoundException if nothing can handle the view intent.
        context.startActivity(appStoreIntent);
    }

    @Override
    public int getItemCount() {
        // Throws if the list given to the constructor was null.
        return itemList.size();
    }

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
