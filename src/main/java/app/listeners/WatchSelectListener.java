/*
 * Reacts to a selection in a list of WatchItem entries by showing a toast with the watch's name;
 * it stores nothing, and NodeListCallback reads the selection straight from the home activity's
 * spinner.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.prirara.fluidwallpaper.magicfluids.livefluid.fluidwallpaper.watchface.wear.A3DEarthWFHomeApp;

public final class WatchSelectListener implements AdapterView.OnItemSelectedListener {
   public final A3DEarthWFHomeApp app;

   public WatchSelectListener(A3DEarthWFHomeApp app){
      this.app = app;
   }

   @Override
   public final void onItemSelected(AdapterView parent, View view, int position, long id) {

      // The adapter's items must be WatchItem objects; any other type fails this cast.
      WatchItem selectedWatch = (WatchItem) parent.getItemAtPosition(position);

      String watchName = selectedWatch.name;

      String message = "Watch : " + watchName;
      Toast.makeText(this.app, message, Toast.LENGTH_SHORT).show();

   }


   @Override
   public final void onNothingSelected(AdapterView parent) {
   }
}
