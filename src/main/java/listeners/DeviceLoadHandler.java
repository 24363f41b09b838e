/*
 * Shows a list of watch names delivered from elsewhere in its owner screen. Mode 0 treats the
 * owner as the device list activity, and any other mode as the first-time selection activity. In
 * both cases the names are appended to the screen's own list, the screen's adapter is pointed at
 * that list, and the adapter is then attached to the screen's list view.
 */
package listeners;

import com.prirara.fluidwallpaper.magicfluids.livefluid.fluidwallpaper.watchface.wear.activity.MagicFluids3DWatchFaceDeviceList;
import com.prirara.fluidwallpaper.magicfluids.livefluid.fluidwallpaper.watchface.wear.activity.MagicFluids3DWatchFirstTime;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;

/**
 * Lists the devices that were loaded off the main thread. Mode 0: the device list screen; mode 1:
 * the device selection of the first start.
 */
public final class DeviceLoadHandler implements Consumer<List<String>> {
   /**
    * Cast in accept to the screen type that mode selects; an owner of another type throws
    * ClassCastException there.
    */
   public final Object owner;
   public final int mode;

   public DeviceLoadHandler(Object owner, int mode) {
      this.owner = owner;
      this.mode = mode;
   }

   @Override
   public void accept(List<String> devices) {
      if (mode == 0) {
         MagicFluids3DWatchFaceDeviceList list = (MagicFluids3DWatchFaceDeviceList) owner;
         list.devices.addAll(devices);
         list.deviceAdapter.items = list.devices;
         list.recyclerView.setAdapter(list.deviceAdapter);
      } else {
         MagicFluids3DWatchFirstTime selection = (MagicFluids3DWatchFirstTime) owner;
         selection.devices.addAll(devices);
         selection.deviceAdapter.items = selection.devices;
         selection.deviceList.setAdapter(selection.deviceAdapter);
      }
   }
}
