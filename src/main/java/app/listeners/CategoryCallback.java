/*
 * Handles the Retrofit reply that carries the category lists for the more-apps screen. A
 * successful reply with a body turns each map entry into a CategoryModel, appends it to the
 * screen's categoryItems, then shows the list and hands it to the adapter. Any other reply keeps
 * the loading view visible. The screen is reached through the holder's owner field, which is cast
 * each time it is used.
 */
package app.listeners;

import android.util.Log;
import android.view.View;

import com.prirara.fluidwallpaper.magicfluids.livefluid.fluidwallpaper.watchface.wear.MoreWatchAppA3DEarthWF;
import com.prirara.fluidwallpaper.magicfluids.livefluid.fluidwallpaper.watchface.wear.makeapi.CategoryModel;
import com.prirara.fluidwallpaper.magicfluids.livefluid.fluidwallpaper.watchface.wear.makeapi.CategoryResponse;
import com.prirara.fluidwallpaper.magicfluids.livefluid.fluidwallpaper.watchface.wear.makeapi.ItemModel;

import tasks.CategoryHolder;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class CategoryCallback implements Callback {

   public final CategoryHolder host;

   public CategoryCallback(CategoryHolder holder) {
      this.host = holder;
   }

   @Override
   public final void onFailure(Call call, Throwable t) {
      // Failures are only logged; visibility is not touched, so the screen keeps whatever it was
      // showing, normally the loader.
      Log.e("item name", "Error: " + t.getMessage());
   }

   @Override
   public final void onResponse(Call call, Response response) {
      if (response.isSuccessful() && response.body() != null) {
         // The body is cast because the callback is declared without a type argument; one
         // CategoryModel is added per category key, in the map's iteration order.
         for (Map.Entry<String, List<ItemModel>> entry : ((CategoryResponse) response.body()).getCategories().entrySet()) {
            String categoryTopic = entry.getKey();
            List<ItemModel> recyclerViewItems = entry.getValue();
            ((MoreWatchAppA3DEarthWF) this.host.owner).categoryItems.add(new CategoryModel(categoryTopic, recyclerViewItems));
         }
         ((MoreWatchAppA3DEarthWF)  this.host.owner).recycleViewContainer.setVisibility(View.VISIBLE);
         ((MoreWatchAppA3DEarthWF)  this.host.owner).loadingContainer.setVisibility(View.GONE);
         ((MoreWatchAppA3DEarthWF)  this.host.owner).categoryAdapter.setCategoryList(((MoreWatchAppA3DEarthWF)  this.host.owner).categoryItems);
         ((MoreWatchAppA3DEarthWF)  this.host.owner).categoryRecyclerView.setAdapter(((MoreWatchAppA3DEarthWF)  this.host.owner).categoryAdapter);
      } else {
         ((MoreWatchAppA3DEarthWF)  this.host.owner).recycleViewContainer.setVisibility(View.GONE);
         ((MoreWatchAppA3DEarthWF)  this.host.owner).loadingContainer.setVisibility(View.VISIBLE);
      }
   }
}
