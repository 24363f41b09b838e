/*
 * One click listener serves several adapters. The kind number picks how the stored target is cast
 * and where the click is sent.
 */
package com.prirara.fluidwallpaper.magicfluids.livefluid.fluidwallpaper.watchface.wear.makeapi;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class AdapterClickListener implements View.OnClickListener {
    public final int kind;
    public final RecyclerView.Adapter adapter;

    public final Object target;

    public AdapterClickListener(RecyclerView.Adapter adapter, Object target, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        // Kind 0 expects an AdsAdapter with an AdsCategory, and kind 1 an ItemAdapter with an
        // ItemModel. Any other kind treats the target as a ViewHolder. If the target or adapter
        // does not match its kind, the cast throws ClassCastException.
        switch (this.kind) {
            case 0:
                AdsCategory category = (AdsCategory) target;
                AdsAdapter.onItemClick((AdsAdapter) adapter, category, v);
                break;
            case 1:
                ItemModel model = (ItemModel) target;
                ItemAdapter.onItemClick((ItemAdapter) adapter, model, v);
                break;
            default:
                RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) target;
                // Runs whatever click listener is set on that holder's item view.
                viewHolder.itemView.performClick();
                break;
        }
    }

}
