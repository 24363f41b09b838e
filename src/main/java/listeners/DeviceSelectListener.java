/*
 * Stores the watch picked in the home screen's spinner in the screen's deviceName field and in the
 * app's preferences under MyApp.DEVICE_NAME, so the choice survives the activity. Clearing the
 * selection changes neither.
 */
package listeners;

import android.view.View;
import android.widget.AdapterView;

import com.prirara.fluidwallpaper.magicfluids.livefluid.fluidwallpaper.watchface.wear.MyApp;
import com.prirara.fluidwallpaper.magicfluids.livefluid.fluidwallpaper.watchface.wear.activity.MagicFluids3DWatchFaceHome;

import app.listeners.WatchItem;

/**
 * A watch picked in the activity/ home's spinner becomes the chosen device.
 */
public final class DeviceSelectListener implements AdapterView.OnItemSelectedListener {
   public final MagicFluids3DWatchFaceHome home;

   public DeviceSelectListener(MagicFluids3DWatchFaceHome home) {
      this.home = home;
   }

   @Override
   public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
      // The spinner holds WatchItem objects; only the name is kept, not the node id, so later
      // lookups go by name.
      home.deviceName = ((WatchItem) parent.getItemAtPosition(position)).name;
      MyApp.getAppData(home).edit().putString(MyApp.DEVICE_NAME, home.deviceName).apply();
   }

   @Override
   public final void onNothingSelected(AdapterView<?> parent) {
   }
}
