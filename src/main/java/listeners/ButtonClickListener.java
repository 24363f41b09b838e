/*
 * Handles taps on a screen's buttons, choosing the action from the mode given at construction.
 * Mode 0 pops up the main menu anchored on the tapped view. Mode 1 either starts the watch
 * connection from the home app or opens the first-time screen. Any other mode opens the gallery of
 * more watch apps. Each screen change is followed by a slide transition set right after
 * startActivity.
 */
package listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import com.prirara.fluidwallpaper.magicfluids.livefluid.fluidwallpaper.watchface.wear.A3DEarthWFHomeApp;
import com.prirara.fluidwallpaper.magicfluids.livefluid.fluidwallpaper.watchface.wear.MoreWatchAppA3DEarthWF;
import com.prirara.fluidwallpaper.magicfluids.livefluid.fluidwallpaper.watchface.wear.R;
import com.prirara.fluidwallpaper.magicfluids.livefluid.fluidwallpaper.watchface.wear.activity.MagicFluids3DWatchFirstTime;

import app.listeners.MainMenuClickListener;
import app.listeners.WatchConnector;

/**
 * Home buttons: 0 opens the menu popup, 1 installs the watch face on the selected watch, 2 opens
 * the gallery of more watch faces. On the activity/ first-time guide, 1 (next) opens the device
 * selection.
 */
public final class ButtonClickListener implements View.OnClickListener {
   /**
    * Starts screens and hosts the popup. Mode 0 requires it to be an A3DEarthWFHomeApp, or the
    * cast for the menu listener throws ClassCastException.
    */
   public final Activity owner;
   public final int mode;

   public ButtonClickListener(Activity owner, int mode) {
      this.owner = owner;
      this.mode = mode;
   }

   @Override
   public final void onClick(View view) {
      switch (mode) {
         case 0: {
            PopupMenu popup = new PopupMenu(owner, view);
            popup.getMenuInflater().inflate(R.menu.menu_main, popup.getMenu());
            popup.setOnMenuItemClickListener(new MainMenuClickListener((A3DEarthWFHomeApp) owner));
            popup.show();
         }
         break;
         case 1: {
            // Mode 1 branches on the owner's type, so one mode number serves both the home app and
            // the other screens that show this button.
            if (owner instanceof A3DEarthWFHomeApp) {
               new WatchConnector((A3DEarthWFHomeApp) owner).connect();
            } else {
               owner.startActivity(new Intent(owner, MagicFluids3DWatchFirstTime.class));
               owner.overridePendingTransition(R.anim.slide_out_left_in, R.anim.slide_out_left_out);
            }
         }
         break;
         default: {
            owner.startActivity(new Intent(owner, MoreWatchAppA3DEarthWF.class));
            owner.overridePendingTransition(R.anim.slide_app_in, R.anim.slide_app_out);
         }
         break;
      }
   }
}
