/*
 * Dispatches the home screen's popup menu. Each known item id opens one of the app's screens or
 * the store page, and the listener reports whether it handled the click. An unknown id returns
 * false, which leaves the click unconsumed.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import com.prirara.fluidwallpaper.magicfluids.livefluid.fluidwallpaper.watchface.wear.A3DEarthWFHomeApp;
import com.prirara.fluidwallpaper.magicfluids.livefluid.fluidwallpaper.watchface.wear.AppSettings;
import com.prirara.fluidwallpaper.magicfluids.livefluid.fluidwallpaper.watchface.wear.FAQ3DEarthWF;
import com.prirara.fluidwallpaper.magicfluids.livefluid.fluidwallpaper.watchface.wear.InstallationGuides;
import com.prirara.fluidwallpaper.magicfluids.livefluid.fluidwallpaper.watchface.wear.MoreWatchAppA3DEarthWF;
import com.prirara.fluidwallpaper.magicfluids.livefluid.fluidwallpaper.watchface.wear.R;
import com.prirara.fluidwallpaper.magicfluids.livefluid.fluidwallpaper.watchface.wear.WatchGuides;

public final class MainMenuClickListener implements PopupMenu.OnMenuItemClickListener {
   public final A3DEarthWFHomeApp app;

   public MainMenuClickListener(A3DEarthWFHomeApp app){
      this.app = app;
   }

   @Override
   public final boolean onMenuItemClick(MenuItem item) {
      // Each branch wraps the start in a try block that discards any exception, so a failed start
      // still returns true and the menu treats the item as handled.
      if (item.getItemId() == R.id.item_installation) {
         try {
            app.startActivity(new Intent(app, InstallationGuides.class));
            // The transition override is called right after startActivity so the new screen slides
            // in instead of using the default animation.
            app.overridePendingTransition(R.anim.slide_app_in, R.anim.slide_app_out);
         } catch (Exception e) {
         }
         return true;
      } else if (item.getItemId() == R.id.item_watch) {
         try {
            app.startActivity(new Intent(app, WatchGuides.class));
            app.overridePendingTransition(R.anim.slide_app_in, R.anim.slide_app_out);
         } catch (Exception e) {
         }
         return true;
      } else if (item.getItemId() == R.id.navigation_dashboard) {
         try {
            // Opens the store's details page for this app's own package name; no transition
            // override is applied here.
            Uri uri = Uri.parse("market://details?id=" + app.getPackageName());
            this.app.startActivity(new Intent("android.intent.action.VIEW", uri));
         } catch (Exception e) {
         }
         return true;
      } else if (item.getItemId() == R.id.more_watch) {
         try {
            this.app.startActivity(new Intent(this.app, MoreWatchAppA3DEarthWF.class));
            this.app.overridePendingTransition(R.anim.slide_app_in, R.anim.slide_app_out);
         } catch (Exception e) {
         }
         return true;
      } else if (item.getItemId() == R.id.navigation_notifications) {
         try {
            this.app.startActivity(new Intent(this.app, FAQ3DEarthWF.class));
            this.app.overridePendingTransition(R.anim.slide_app_in, R.anim.slide_app_out);
         } catch (Exception e) {
         }
         return true;
      } else if (item.getItemId() != R.id.more_settings) {
         return false;
      } else {
         try {
            this.app.startActivity(new Intent(this.app, AppSettings.class));
            this.app.overridePendingTransition(R.anim.slide_app_in, R.anim.slide_app_out);
         } catch (Exception e) {
         }
         return true;
      }
   }
}
