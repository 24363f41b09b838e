package listeners;

import android.content.Context;
import android.util.Log;
import android.view.MenuItem;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.wearable.Node;
import com.google.android.material.navigation.NavigationBarView;
import com.prirara.fluidwallpaper.magicfluids.livefluid.fluidwallpaper.watchface.wear.A3DEarthWFHomeApp;
import com.prirara.fluidwallpaper.magicfluids.livefluid.fluidwallpaper.watchface.wear.R;

import java.util.ArrayList;
import java.util.List;

import app.listeners.MainMenuClickListener;
import app.listeners.WatchItem;

/**
 * Mode 0: the home's bottom navigation; every item but home is handled as the same item of the
 * popup menu. Modes 1 (create) and 2 (resume): the connected watches fill the watch spinner, one
 * {@link WatchItem} each.
 */
public final class HomeListener implements NavigationBarView.OnItemSelectedListener, OnCompleteListener<List<Node>> {
   public final A3DEarthWFHomeApp app;
   public final int mode;

   public HomeListener(A3DEarthWFHomeApp app, int mode) {
      this.app = app;
      this.mode = mode;
   }

   @Override
   public final boolean onNavigationItemSelected(@NonNull MenuItem item) {
      return item.getItemId() == R.id.navigation_home || new MainMenuClickListener(app).onMenuItemClick(item);
   }

   @Override
   public final void onComplete(@NonNull Task<List<Node>> task) {
      if (!task.isSuccessful()) {
         Log.e("Nodes", "Failed to get connected nodes", task.getException());
         return;
      }
      app.watchSpinner.setAdapter(watchAdapter(app, task.getResult()));
   }

   /** A spinner's adapter that shows the watches by name. */
   static ArrayAdapter<WatchItem> watchAdapter(Context context, List<Node> nodes) {
      List<WatchItem> watches = new ArrayList<>();
      for (Node node : nodes) {
         watches.add(new WatchItem(node.getId(), node.getDisplayName()));
      }
      ArrayAdapter<WatchItem> adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, watches);
      adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
      return adapter;
   }
}
