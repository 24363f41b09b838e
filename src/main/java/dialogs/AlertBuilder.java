package dialogs;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * Builds the loading dialog that the ad screens show while an interstitial loads; the user cannot
 * cancel it.
 */
public final class AlertBuilder extends AlertDialog.Builder {
   public AlertBuilder(Context context, int themeResId) {
      super(context, themeResId);
   }

   @Override
   public AlertBuilder setView(View view) {
      super.setView(view);
      return this;
   }

   public AlertBuilder build() {
      setCancelable(false);
      return this;
   }
}
