package app.listeners;

import android.bluetooth.BluetoothAdapter;

import com.google.android.gms.wearable.Wearable;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.prirara.fluidwallpaper.magicfluids.livefluid.fluidwallpaper.watchface.wear.A3DEarthWFHomeApp;

/**
 * Started by the home's install button. With Bluetooth or the internet off, a dialog offers their
 * settings (actions 1 and 0 of {@link DialogActionListener}); otherwise the connected watches are
 * asked for, and {@link NodeListCallback} sends to the selected one.
 */
public final class WatchConnector {
   public final A3DEarthWFHomeApp app;

   public WatchConnector(A3DEarthWFHomeApp app) {
      this.app = app;
   }

   public final void connect() {
      BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
      if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled()) {
         showSettingsDialog("Bluetooth is Off", "Turn on Bluetooth to connect to your watch.", 1);
      } else if (!app.isInternetOn()) {
         showSettingsDialog("No Internet Connection", "Turn on Wi-Fi to install the watch face.", 0);
      } else {
         Wearable.getNodeClient(app).getConnectedNodes().addOnCompleteListener(new NodeListCallback(this));
      }
   }

   private void showSettingsDialog(String title, String message, int action) {
      new MaterialAlertDialogBuilder(app)
              .setTitle(title)
              .setMessage(message)
              .setPositiveButton("Settings", new DialogActionListener(this, action))
              .setNegativeButton("Cancel", new DialogDismissListener(action))
              .show();
   }
}
