/*
 * Handles the home screen's buttons by mode. Mode 0 opens settings. Mode 1 repeats the
 * connected-nodes query with a HomeCallback in mode 2, which refills the spinner. Any other value
 * hands the mode and the selected watch's node id to a NodeSendTask run on a new thread, so the
 * tap returns at once.
 */
package listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.wearable.Wearable;
import com.prirara.fluidwallpaper.magicfluids.livefluid.fluidwallpaper.watchface.wear.R;
import com.prirara.fluidwallpaper.magicfluids.livefluid.fluidwallpaper.watchface.wear.activity.MagicFluids3DWatchFaceHome;
import com.prirara.fluidwallpaper.magicfluids.livefluid.fluidwallpaper.watchface.wear.activity.MagicFluids3DWatchFaceSettings;

import app.listeners.WatchItem;
import background.NodeSendTask;

/**
 * The activity/ home's buttons: 0 opens settings, 1 asks the connected watches again, 2 sends the
 * install request to the watch selected in the spinner.
 */
public final class HomeClickListener implements View.OnClickListener {
   public final MagicFluids3DWatchFaceHome home;
   public final int mode;

   public HomeClickListener(MagicFluids3DWatchFaceHome home, int mode) {
      this.home = home;
      this.mode = mode;
   }

   @Override
   public final void onClick(View view) {
      if (mode == 0) {
         home.startActivity(new Intent(home, MagicFluids3DWatchFaceSettings.class));
         home.overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
      } else if (mode == 1) {
         Wearable.getNodeClient(home).getConnectedNodes().addOnCompleteListener(new HomeCallback(home, 2));
      } else {
         // getSelectedItem gives null when the spinner is empty, for example before any watch was
         // found; then only a toast is shown and no thread starts.
         WatchItem watch = (WatchItem) home.deviceSpinner.getSelectedItem();
         if (watch == null) {
            Toast.makeText(home, "Watch is Not Selected", Toast.LENGTH_SHORT).show();
         } else {
            new Thread(new NodeSendTask(mode, home, watch.id)).start();
         }
      }
   }
}
