/*
 * Opens the activity/ home on a click, with the slide-left transition. The owner is not finished,
 * so it stays beneath the home on the back stack.
 */
package handlers;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.prirara.fluidwallpaper.magicfluids.livefluid.fluidwallpaper.watchface.wear.R;
import com.prirara.fluidwallpaper.magicfluids.livefluid.fluidwallpaper.watchface.wear.activity.MagicFluids3DWatchFaceHome;

/**
 * Continue on the device selection of the first start (mode 2): opens the activity/ home.
 */
public final class ButtonClickListener implements View.OnClickListener {
   public final Activity owner;
   public final int mode;

   public ButtonClickListener(Activity owner, int mode) {
      this.owner = owner;
      this.mode = mode;
   }

   @Override
   public final void onClick(View view) {
      owner.startActivity(new Intent(owner, MagicFluids3DWatchFaceHome.class));
      // Called right after startActivity so that these animations apply to that transition.
      owner.overridePendingTransition(R.anim.slide_out_left_in, R.anim.slide_out_left_out);
   }
}
