package app.listeners;

import android.app.Activity;

import androidx.activity.OnBackPressedCallback;

import com.prirara.fluidwallpaper.magicfluids.livefluid.fluidwallpaper.watchface.wear.R;

/**
 * Back on a guide, FAQ or more-watch-faces screen: the screen closes with the reverse slide. Each
 * screen passes its own mode number; all modes close their owner the same way.
 */
public final class ActivityBackCallback extends OnBackPressedCallback {
   public final Activity owner;
   public final int mode;

   public ActivityBackCallback(Activity owner, int mode) {
      super(true);
      this.owner = owner;
      this.mode = mode;
   }

   @Override
   public final void handleOnBackPressed() {
      owner.finish();
      owner.overridePendingTransition(R.anim.slide_in_app_reverse, R.anim.slide_out_app_reverse);
   }
}
