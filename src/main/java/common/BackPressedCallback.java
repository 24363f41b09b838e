package common;

import android.app.Activity;

import androidx.activity.OnBackPressedCallback;

/**
 * Back on an activity/ screen closes it. Each screen passes its own mode number; all modes close
 * their owner the same way.
 */
public final class BackPressedCallback extends OnBackPressedCallback {
   public final Activity owner;
   public final int mode;

   public BackPressedCallback(Activity owner, int mode) {
      super(true);
      this.owner = owner;
      this.mode = mode;
   }

   @Override
   public final void handleOnBackPressed() {
      owner.finish();
   }
}
