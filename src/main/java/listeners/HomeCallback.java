/*
 * Serves the home screen in two roles. As a bottom-navigation listener it opens the more, FAQ or
 * settings screen for the matching item. As the completion listener of the connected-nodes query,
 * it fills the device spinner with one WatchItem per node and selects the watch whose name equals
 * the stored deviceName. The adapter comes from HomeListener.watchAdapter, so both home screens
 * list watches the same way.
 */
package listeners;

import android.content.Intent;
import android.util.Log;
import android.view.MenuItem;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.wearable.Node;
import com.google.android.material.navigation.NavigationBarView;
import com.prirara.fluidwallpaper.magicfluids.livefluid.fluidwallpaper.watchface.wear.R;
import com.prirara.fluidwallpaper.magicfluids.livefluid.fluidwallpaper.watchface.wear.activity.MagicFluids3DWatchFaceFAQs;
import com.prirara.fluidwallpaper.magicfluids.livefluid.fluidwallpaper.watchface.wear.activity.MagicFluids3DWatchFaceHome;
import com.prirara.fluidwallpaper.magicfluids.livefluid.fluidwallpaper.watchface.wear.activity.MagicFluids3DWatchFaceMore;
import com.prirara.fluidwallpaper.magicfluids.livefluid.fluidwallpaper.watchface.wear.activity.MagicFluids3DWatchFaceSettings;

import java.util.List;

import app.listeners.WatchItem;

/**
 * Mode 0: the activity/ home's bottom navigation (home, more watch faces, FAQs, settings). Modes 1
 * (create) and 2 (resume, refresh): the connected watches fill the device spinner, the chosen
 * device selected.
 */
public final class HomeCallback implements NavigationBarView.OnItemSelectedListener, OnCompleteListener<List<Node>> {
   public final MagicFluids3DWatchFaceHome home;
   public final int mode;

   public HomeCallback(MagicFluids3DWatchFaceHome home, int mode) {
      this.home = home;
      this.mode = mode;
   }

   @Override
   public final boolean onNavigationItemSelected(@NonNull MenuItem item) {
      // After a screen is started the method returns false, so the tapped item is not shown as
      // selected. Any other id, including home, returns true and starts nothing.
      Class<?> screen;
      if (item.getItemId() == R.id.nav_more) {
         screen = MagicFluids3DWatchFaceMore.class;
      } else if (item.getItemId() == R.id.nav_faq) {
         screen = MagicFluids3DWatchFaceFAQs.class;
      } else if (item.getItemId() == R.id.nav_settings) {
         screen = MagicFluids3DWatchFaceSettings.class;
      } else {
         return true;
      }
      home.startActivity(new Intent(home, screen));
      home.overridePendingTransition(R.anim.slide_out_left_in, R.anim.slide_out_left_out);
      return false;
   }

   @Override
   public final void onComplete(@NonNull Task<List<Node>> task) {
      // A failed query is only logged and leaves the spinner's current adapter in place.
      if (!task.isSuccessful()) {
         Log.e("Nodes", "Failed to get connected nodes", task.getException());
         return;
      }
      ArrayAdapter<WatchItem> adapter = HomeListener.watchAdapter(home, task.getResult());
      home.deviceSpinner.setAdapter(adapter);
      // The loop has no break, so if several watches share the stored name, the last match stays
      // selected. With no match the spinner keeps its default selection.
      for (int i = 0; i < adapter.getCount(); i++) {
         if (adapter.getItem(i).name.equals(home.deviceName)) {
            home.deviceSpinner.setSelection(i);
         }
      }
   }
}
