/*
 * Turns a list of layout resource IDs into ViewPager2 pages. Each position's view type is its
 * layout ID, so onCreateViewHolder gets the ID directly and inflates it. Pages with the same
 * layout share recycled holders. The pages hold no data, so binding does nothing.
 */
package app.listeners;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Guide pages for a ViewPager2: one page per layout, in the order of the list.
 */
public final class GuidePagerAdapter extends RecyclerView.Adapter<GuidePagerAdapter.PageHolder> {
   public final List<Integer> layouts;

   public GuidePagerAdapter(List<Integer> layouts) {
      this.layouts = layouts;
   }

   @Override
   public int getItemViewType(int position) {
      // E.g. the list [guide_1, guide_2] gives two view types, each equal to its layout.
      return layouts.get(position);
   }

   @Override
   public PageHolder onCreateViewHolder(ViewGroup parent, int layout) {
      return new PageHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
   }

   @Override
   public void onBindViewHolder(PageHolder holder, int position) {
   }

   @Override
   public int getItemCount() {
      return layouts.size();
   }

   public static final class PageHolder extends RecyclerView.ViewHolder {
      public PageHolder(View page) {
         super(page);
      }
   }
}
