/*
 * Starts an asynchronous Retrofit request for the watch-face categories and is itself that
 * request's callback. On a successful response with a body, each category map entry becomes a
 * CategoryModel appended to the more screen's list. The empty view is then swapped for the content
 * and the adapter is attached. An error status or null body returns early, and a network failure
 * only logs its message.
 */
package tasks;

import android.util.Log;
import android.view.View;

import com.prirara.fluidwallpaper.magicfluids.livefluid.fluidwallpaper.watchface.wear.activity.MagicFluids3DWatchFaceMore;
import com.prirara.fluidwallpaper.magicfluids.livefluid.fluidwallpaper.watchface.wear.makeapi.APIClientData;
import com.prirara.fluidwallpaper.magicfluids.livefluid.fluidwallpaper.watchface.wear.makeapi.ApiService;
import com.prirara.fluidwallpaper.magicfluids.livefluid.fluidwallpaper.watchface.wear.makeapi.CategoryModel;
import com.prirara.fluidwallpaper.magicfluids.livefluid.fluidwallpaper.watchface.wear.makeapi.CategoryResponse;
import com.prirara.fluidwallpaper.magicfluids.livefluid.fluidwallpaper.watchface.wear.makeapi.ItemModel;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fetches the watch-face categories for the activity/ more screen. An answer shows them in place of
 * the empty view; an error status keeps the empty view, and a network failure is only logged.
 */
public final class BackgroundTask implements Runnable, Callback<CategoryResponse> {
   public final MagicFluids3DWatchFaceMore more;
   public final int mode;

   public BackgroundTask(MagicFluids3DWatchFaceMore more, int mode) {
      this.more = more;
      this.mode = mode;
   }

   @Override
   public final void run() {
      // enqueue returns at once, so run does not block the thread that calls it; the answer
      // arrives later in onResponse or onFailure.
      APIClientData.getClient().create(ApiService.class).getCategories().enqueue(this);
   }

   @Override
   public final void onResponse(Call<CategoryResponse> call, Response<CategoryResponse> response) {
      if (!response.isSuccessful() || response.body() == null) {
         return;
      }
      // The key is the category name and the value its items, giving one CategoryModel per entry
      // in the map's iteration order.
      for (Map.Entry<String, List<ItemModel>> entry : response.body().getCategories().entrySet()) {
         more.watchFaces.add(new CategoryModel(entry.getKey(), entry.getValue()));
      }
      more.contentLayout.setVisibility(View.VISIBLE);
      more.emptyLayout.setVisibility(View.GONE);
      more.categoryAdapter.setCategoryList(more.watchFaces);
      more.recyclerView.setAdapter(more.categoryAdapter);
   }

   @Override
   public final void onFailure(Call<CategoryResponse> call, Throwable t) {
      Log.e("item name", "Error: " + t.getMessage());
   }
}
