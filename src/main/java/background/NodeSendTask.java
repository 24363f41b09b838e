package background;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.tasks.Tasks;
import com.google.android.gms.wearable.Wearable;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutionException;

import app.listeners.NodeListCallback;

/**
 * Sends the install request for this watch face to one watch, on its own thread, and tells the
 * user on the UI thread whether the watch got it. Mode 10: the owner is the main home's
 * {@link NodeListCallback}; any other mode: the owner is the activity itself.
 */
public final class NodeSendTask implements Runnable {
   public static final String INSTALL_PATH = "/install_watchface";
   public final int mode;
   public final Object owner;
   public final String nodeId;

   public NodeSendTask(int mode, Object owner, String nodeId) {
      this.mode = mode;
      this.owner = owner;
      this.nodeId = nodeId;
   }

   @Override
   public final void run() {
      Activity activity = mode == 10 ? ((NodeListCallback) owner).host.app : (Activity) owner;
      byte[] packageName = activity.getPackageName().getBytes(StandardCharsets.UTF_8);
      String message;
      try {
         Tasks.await(Wearable.getMessageClient(activity).sendMessage(nodeId, INSTALL_PATH, packageName));
         message = "Watch face sent to your watch. Open it there to install.";
      } catch (ExecutionException | InterruptedException e) {
         Log.e("NodeSendTask", "Sending to " + nodeId + " failed", e);
         message = "Could not reach your watch. Please try again.";
      }
      String result = message;
      activity.runOnUiThread(() -> Toast.makeText(activity, result, Toast.LENGTH_LONG).show());
   }
}
