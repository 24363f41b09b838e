package tasks;

import android.app.Activity;

import com.google.android.gms.tasks.Tasks;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.Wearable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The names of the connected watches, for the device list (mode 4) and the device selection
 * (mode 5). It waits for the node client's answer, so it must run off the main thread.
 */
public final class DeviceNamesTask implements Callable<List<String>> {
   public final Activity activity;
   public final int mode;

   public DeviceNamesTask(Activity activity, int mode) {
      this.activity = activity;
      this.mode = mode;
   }

   @Override
   public List<String> call() throws Exception {
      List<String> devices = new ArrayList<>();
      for (Node node : Tasks.await(Wearable.getNodeClient(activity).getConnectedNodes())) {
         devices.add(node.getDisplayName());
      }
      return devices;
   }
}
