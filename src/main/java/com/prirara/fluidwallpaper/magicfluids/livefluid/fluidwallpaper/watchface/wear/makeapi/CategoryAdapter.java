/*
 * Shows one row per CategoryModel. Each row has the category name, a horizontal nested list of at
 * most ten items built with ItemAdapter, and a "more" button. The button opens MoreOptions with
 * the category name and its full item list. setCategoryList swaps the data and refreshes every
 * row, and a null list shows nothing.
 */
package com.prirara.fluidwallpaper.magicfluids.livefluid.fluidwallpaper.watchface.wear.makeapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.prirara.fluidwallpaper.magicfluids.livefluid.fluidwallpaper.watchface.wear.MoreOptions;
import com.prirara.fluidwallpaper.magicfluids.livefluid.fluidwallpaper.watchface.wear.R;

import java.util.ArrayList;
import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {

    private Context context;
    /**
     * May be null until setCategoryList supplies data; getItemCount treats null as empty.
     */
    private List<CategoryModel> categoryList;

    public CategoryAdapter(Context context, List<CategoryModel> categoryList) {
        this.context = context;
        this.categoryList = categoryList;
    }

    @Override
    public int getItemCount() {
        // Return the size of your dataset (if available), or 0 if your dataset is null.
        return categoryList != null ? categoryList.size() : 0;
    }

    public void setCategoryList(List<CategoryModel> categoryList) {
        this.categoryList = categoryList;
        // Rebinds every row, with no diffing between the old list and the new one.
        notifyDataSetChanged();
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.category_item, parent, false);
        return new CategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {
        // The position is always below the size, because getItemCount reports that same list's
        // size.
        final CategoryModel category = categoryList.get(position);
        holder.categoryTitle.setText(category.getCategoryName());

        List<ItemModel> displayedItems;
        // For example, 25 items give subList(0, 10), so the first ten show; 7 items show all 7.
        // subList is a view backed by the original list, so a later change to that list's size
        // makes the slice fail when it is used.
        if (category.getItemList().size() > 10) {
            displayedItems = category.getItemList().subList(0, 10);

        } else {
            displayedItems = category.getItemList();

        }
        // A new adapter and layout manager are made on every bind, so the inner list's scroll
        // position is not kept when a row is recycled.
        ItemAdapter itemAdapter = new ItemAdapter(context, displayedItems);
        holder.itemRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        holder.itemRecyclerView.setAdapter(itemAdapter);

        // Replaced on each bind, and captures this row's category, so a recycled row opens the
        // category it now shows.
        holder.morebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Send the selected category and its items to the MoreOptions activity
                try {
                    // Any exception in this block, including from the Activity cast, is dropped,
                    // and the click then does nothing more.
                    Intent moreOptionsIntent = new Intent(context, MoreOptions.class);
                    moreOptionsIntent.putExtra("categoryName", category.getCategoryName());
                    // Passes the full item list, not the ten-item slice. It is copied into an
                    // ArrayList because the extra requires one, which also means ItemModel must be
                    // Parcelable.
                    moreOptionsIntent.putParcelableArrayListExtra("categoryItems", new ArrayList<>(category.getItemList()));
                    context.startActivity(moreOptionsIntent);
                    ((Activity) context).overridePendingTransition(R.anim.slide_app_in, R.anim.slide_app_out);
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Finds the title, button and nested list once per holder.
     */
    public static class CategoryViewHolder extends RecyclerView.ViewHolder {
        TextView categoryTitle;
        MaterialButton morebtn;
        RecyclerView itemRecyclerView;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            categoryTitle = itemView.findViewById(R.id.categoryTitle);
            itemRecyclerView = itemView.findViewById(R.id.itemRecyclerView);
            morebtn = itemView.findViewById(R.id.btn_more);
        }
    }
}
