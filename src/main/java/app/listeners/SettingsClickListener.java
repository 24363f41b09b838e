/*
 * Handles the buttons of the settings screen, each given its own action number when the listener
 * is created. The actions open the store page, the FAQ, a share chooser, the installation guides
 * or the watch guides. Any other number opens an external web page. Every start is wrapped so that
 * a failure is silently dropped.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.prirara.fluidwallpaper.magicfluids.livefluid.fluidwallpaper.watchface.wear.AppSettings;
import com.prirara.fluidwallpaper.magicfluids.livefluid.fluidwallpaper.watchface.wear.FAQ3DEarthWF;
import com.prirara.fluidwallpaper.magicfluids.livefluid.fluidwallpaper.watchface.wear.InstallationGuides;
import com.prirara.fluidwallpaper.magicfluids.livefluid.fluidwallpaper.watchface.wear.R;
import com.prirara.fluidwallpaper.magicfluids.livefluid.fluidwallpaper.watchface.wear.WatchGuides;

public final class SettingsClickListener implements View.OnClickListener {
   public final AppSettings settings;
   public final int action;

   public SettingsClickListener(AppSettings settings, int action){
      this.action = action;
      this.settings = settings;
   }

   @Override
   public final void onClick(View view) {
      switch (this.action){
         // Actions 0 and 1 do the same thing: open the store's details page for this app's
         // package.
         case 0 : {
            try {
               Uri uri = Uri.parse("market://details?id=" + this.settings.getPackageName());
               this.settings.startActivity(new Intent("android.intent.action.VIEW", uri));
            } catch (Exception e) {
            }
         }
         break;

         case 1 : {
            try {
               Uri uri = Uri.parse("market://details?id=" + this.settings.getPackageName());
               this.settings.startActivity(new Intent("android.intent.action.VIEW", uri));
            } catch (Exception e) {
            }
         }
         break;

         case 2 : {
            try {
               // In-app screens get the slide transition right after they are started; the store,
               // share and web targets do not.
               this.settings.startActivity(new Intent(this.settings, FAQ3DEarthWF.class));
               this.settings.overridePendingTransition(R.anim.slide_app_in, R.anim.slide_app_out);
            } catch (Exception e) {
            }
         }
         break;

         case 3 : {
            try {
               // A plain-text SEND intent goes through a chooser so the user picks the app to
               // share with; the text names the app from its string resource and links to its
               // store listing built from the package name.
               Intent sendIntent = new Intent("android.intent.action.SEND");
               sendIntent.setType("text/plain");
               String sAux = "Try this awesome application " + this.settings.getResources().getString(R.string.app_name) + " .click the link to download now http://play.google.com/store/apps/details?id=" + this.settings.getPackageName();
               sendIntent.putExtra("android.intent.extra.TEXT", sAux);
               this.settings.startActivity(Intent.createChooser(sendIntent, "Share using"));
            } catch (Exception e) {
            }
         }
         break;

         case 4 : {
            try {
               this.settings.startActivity(new Intent(this.settings, InstallationGuides.class));
               this.settings.overridePendingTransition(R.anim.slide_app_in, R.anim.slide_app_out);
            } catch (Exception e) {
            }
         }
         break;

         case 5 : {
            try {
               this.settings.startActivity(new Intent(this.settings, WatchGuides.class));
               this.settings.overridePendingTransition(R.anim.slide_app_in, R.anim.slide_app_out);
            } catch (Exception e) {
            }
         }
         break;

         // Any action number above 5 or below 0 lands here and hands a fixed web address to
         // whatever app handles the link.
         default: {
            try {
               Intent intent = new Intent("android.intent.action.VIEW");
               intent.setData(Uri.parse("https://publisher.example/"));
               this.settings.startActivity(intent);
            } catch (Exception e) {
            }
         }
         break;
      }
   }
}
