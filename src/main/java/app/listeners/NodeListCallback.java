/*
 * Runs when the list of connected wearable nodes arrives, and starts a send for the chosen watch.
 * With a watch selected in the spinner, it may load an interstitial ad. It then starts a
 * NodeSendTask on a new thread if at least one node is connected. With nothing selected, it asks
 * the user to pick a watch. The home activity is reached through the WatchConnector that created
 * this callback.
 */
package app.listeners;

import android.util.Log;
import android.widget.Toast;

import background.NodeSendTask;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.wearable.Node;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.prirara.fluidwallpaper.magicfluids.livefluid.fluidwallpaper.watchface.wear.A3DEarthWFHomeApp;

import java.util.List;

public final class NodeListCallback implements OnCompleteListener<List<Node>> {

   public final WatchConnector host;

   public NodeListCallback(WatchConnector connector) {
      this.host = connector;
   }

   @Override
   public final void onComplete(Task<List<Node>> result) {

      if (result.isSuccessful() && result.getResult() != null) {
         List<Node> nodes = result.getResult();
         // The spinner's selection decides what is sent; a null selection takes the dialog branch
         // instead.
         WatchItem watchItem = (WatchItem) host.app.watchSpinner.getSelectedItem();
         A3DEarthWFHomeApp app = host.app;

         if(watchItem!=null){

            String watchId = watchItem.id;
            Log.e("Error", "====" + watchId);

            String watchName = watchItem.name;
            Log.e("Error", "====" + watchName);

            Log.e("Ad Show", "" + app.adShowCount);

            // An interstitial ad is loaded for the first three sends only
            if (app.adShowCount < 3) {
               if (app.progressDialog != null && !app.progressDialog.isShowing()) {
                  app.progressDialog.show();
               }

               InterstitialAdCallback adlistner = new InterstitialAdCallback(this, 0);
               app.interstitialAd.loadAd(app.interstitialAd.buildLoadAdConfig().withAdListener(adlistner).build());

               // The counter lives on the activity and rises only when a load starts, so once it
               // reaches 3 no further loads are started from here.
               app.adShowCount++;
            } else {
               Log.e("Ad Show", "" + app.adShowCount);
            }

            if (!nodes.isEmpty()) {
               // The send runs off the main thread whether or not an ad load was started; it
               // receives this callback and the selected watch id.
               new Thread(new NodeSendTask(10, this, watchId)).start();
            } else {
               Log.e("Error", "====");
               Toast.makeText(app, "Watch is not connected", Toast.LENGTH_SHORT).show();
            }

         }else {
            MaterialAlertDialogBuilder alertBuilder = new MaterialAlertDialogBuilder(app, 0);
            alertBuilder.setTitle("Watch is Not Selected");
            alertBuilder.setMessage("You haven't selected a watch yet. To continue using the app features, please select a watch.");

            // Action 2 makes DialogActionListener cast this callback and resume the home activity.
            alertBuilder.setPositiveButton("ok", new DialogActionListener(this, 2));
            alertBuilder.setNegativeButton("cancel", new DialogDismissListener(2));
            alertBuilder.show();

         }



      } else {
         Toast.makeText(this.host.app, "Failed to get connected nodes", Toast.LENGTH_SHORT).show();
      }
   }

}
