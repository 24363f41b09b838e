package listeners;

import com.prirara.fluidwallpaper.magicfluids.livefluid.fluidwallpaper.watchface.wear.activity.MagicFluids3DWatchFaceDeviceList;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;

/**
 * Lists the devices that were loaded off the main thread. Mode 0: the device list screen.
 */
public final class DeviceLoadHandler implements Consumer<List<String>> {
   public final Object owner;
   public final int mode;

   public DeviceLoadHandler(Object owner, int mode) {
      this.owner = owner;
      this.mode = mode;
   }

   @Override
   public void accept(List<String> devices) {
      MagicFluids3DWatchFaceDeviceList list = (MagicFluids3DWatchFaceDeviceList) owner;
      list.devices.addAll(devices);
      list.deviceAdapter.items = list.devices;
      list.recyclerView.setAdapter(list.deviceAdapter);
   }
}
