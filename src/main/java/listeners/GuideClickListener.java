/*
 * Handles the two buttons of the start guide. Both open the home app with a slide transition; mode
 * 0 first shows a short toast asking the user to pick the phone for applying the watch face.
 */
package listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.prirara.fluidwallpaper.magicfluids.livefluid.fluidwallpaper.watchface.wear.A3DEarthWFGuide;
import com.prirara.fluidwallpaper.magicfluids.livefluid.fluidwallpaper.watchface.wear.A3DEarthWFHomeApp;
import com.prirara.fluidwallpaper.magicfluids.livefluid.fluidwallpaper.watchface.wear.R;

/**
 * The start guide's buttons: 0 (apply) opens the home and asks the user to pick the watch, 1 (skip)
 * only opens the home.
 */
public final class GuideClickListener implements View.OnClickListener {
   public final A3DEarthWFGuide guide;
   public final int mode;

   public GuideClickListener(A3DEarthWFGuide guide, int mode) {
      this.guide = guide;
      this.mode = mode;
   }

   @Override
   public final void onClick(View view) {
      // Any mode other than 0 skips the toast and only navigates, which gives the skip button its
      // behavior.
      if (mode == 0) {
         Toast.makeText(guide, "Please selecet your phone to apply our watchface to your smart watch", Toast.LENGTH_SHORT).show();
      }
      guide.startActivity(new Intent(guide, A3DEarthWFHomeApp.class));
      guide.overridePendingTransition(R.anim.slide_in_app, R.anim.slide_in_app_reverse);
   }
}
