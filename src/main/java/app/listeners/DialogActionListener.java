/*
 * Serves as the button handler for several alert dialogs. The action passed in decides how owner
 * is cast, so the owner's type must match the action or the cast fails with ClassCastException.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import com.prirara.fluidwallpaper.magicfluids.livefluid.fluidwallpaper.watchface.wear.A3DEarthWFHomeApp;

/**
 * Actions 0 and 1 open the Wi-Fi or Bluetooth settings for a {@link WatchConnector};
 * any other action resumes the home screen of a {@link NodeListCallback}.
 */
public final class DialogActionListener implements DialogInterface.OnClickListener {

   public final Object owner;
   public final int action;

   public DialogActionListener(Object owner, int action) {
      this.action = action;
      this.owner = owner;
   }

   @Override
   public final void onClick(DialogInterface dialog, int i) {
      Intent intent;
      switch (this.action){
         case 0 : {
            // The dialog is dismissed before the system settings screen is started from the
            // connector's activity.
            dialog.dismiss();
            intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
            WatchConnector connector = (WatchConnector) owner;
            connector.app.startActivity(intent);
         }
         break;
         case 1 : {
            dialog.dismiss();
            intent = new Intent(Settings.ACTION_BLUETOOTH_SETTINGS);
            WatchConnector connector = (WatchConnector) owner;
            connector.app.startActivity(intent);
         }
         break;
         default: {
            // NodeListCallback passes action 2 for its watch-not-selected dialog, so this branch
            // calls the home activity's onResume directly before closing the dialog.
            NodeListCallback holder = (NodeListCallback) owner;
            A3DEarthWFHomeApp app = holder.host.app;
            app.onResume();
            dialog.dismiss();
         }
         break;

      }
   }
}
