package tasks;

import com.prirara.fluidwallpaper.magicfluids.livefluid.fluidwallpaper.watchface.wear.makeapi.APIClientData;
import com.prirara.fluidwallpaper.magicfluids.livefluid.fluidwallpaper.watchface.wear.makeapi.ApiService;

import app.listeners.CategoryCallback;

/**
 * Fetches the watch-face categories for its owner screen; the answer goes to a
 * {@link CategoryCallback}, which Retrofit calls on the main thread.
 */
public final class CategoryHolder implements Runnable {
   public final Object owner;
   public final int mode;

   public CategoryHolder(Object owner, int mode) {
      this.owner = owner;
      this.mode = mode;
   }

   @Override
   public final void run() {
      ApiService service = APIClientData.getClient().create(ApiService.class);
      service.getCategories().enqueue(new CategoryCallback(this));
   }
}
