/*
 * Turns a settings tap into one intent chosen by the action number, then starts it with the
 * left-slide transition. Actions 0, 1 and 3 open screens inside the app, while the other values
 * build system intents for e-mail, sharing, the store and the publisher page. The app name, read
 * from resources on each tap, goes into the mail subject and the share text.
 */
package listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.prirara.fluidwallpaper.magicfluids.livefluid.fluidwallpaper.watchface.wear.R;
import com.prirara.fluidwallpaper.magicfluids.livefluid.fluidwallpaper.watchface.wear.activity.MagicFluids3DWatchFaceDeviceList;
import com.prirara.fluidwallpaper.magicfluids.livefluid.fluidwallpaper.watchface.wear.activity.MagicFluids3DWatchFaceFAQs;
import com.prirara.fluidwallpaper.magicfluids.livefluid.fluidwallpaper.watchface.wear.activity.MagicFluids3DWatchFaceMore;
import com.prirara.fluidwallpaper.magicfluids.livefluid.fluidwallpaper.watchface.wear.activity.MagicFluids3DWatchFaceSettings;

/**
 * The activity/ settings buttons: 0 the device list, 1 the FAQs, 2 a problem report by e-mail,
 * 3 more watch faces, 4 the share sheet, 5 the store page; any other value the publisher's page.
 */
public final class SettingsClickListener implements View.OnClickListener {
   public final MagicFluids3DWatchFaceSettings settings;
   public final int action;

   public SettingsClickListener(MagicFluids3DWatchFaceSettings settings, int action) {
      this.settings = settings;
      this.action = action;
   }

   @Override
   public final void onClick(View view) {
      String appName = settings.getString(R.string.app_name);
      Intent intent;
      switch (action) {
         case 0:
            intent = new Intent(settings, MagicFluids3DWatchFaceDeviceList.class);
            break;
         case 1:
            intent = new Intent(settings, MagicFluids3DWatchFaceFAQs.class);
            break;
         case 2:
            // The mailto URI carries no address, so only the subject is preset for the mail app.
            intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
                    .putExtra(Intent.EXTRA_SUBJECT, "Problem report: " + appName);
            break;
         case 3:
            intent = new Intent(settings, MagicFluids3DWatchFaceMore.class);
            break;
         case 4:
            Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT,
                    "Try this awesome application " + appName + " .click the link to download now http://play.google.com/store/apps/details?id=" + settings.getPackageName());
            // Wrapping the send intent in a chooser makes the system show the share sheet each
            // time rather than going straight to a default app.
            intent = Intent.createChooser(share, "Share using");
            break;
         case 5:
            // The market scheme asks a store app to open the listing of this package.
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + settings.getPackageName()));
            break;
         default:
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://publisher.example/"));
            break;
      }
      // If no app can handle the intent, startActivity throws and the empty catch swallows it. The
      // tap then does nothing, and the transition is skipped.
      try {
         settings.startActivity(intent);
         settings.overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
      } catch (Exception e) {
      }
   }
}
