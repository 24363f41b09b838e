/*
 * Takes over the back press on the settings screen: the progress dialog is shown and an
 * interstitial ad load is started, and InterstitialAdCallback in mode 1 later closes the screen.
 */
package app.listeners;

import androidx.activity.OnBackPressedCallback;

import com.prirara.fluidwallpaper.magicfluids.livefluid.fluidwallpaper.watchface.wear.AppSettings;

public final class BackPressHandler extends OnBackPressedCallback {
   public final AppSettings settings;

   public BackPressHandler(AppSettings settings) {
      // Enabled from the start, so back presses no longer finish the activity directly.
      super(true);
      this.settings = settings;
   }

   // Shows an interstitial ad before the settings screen is closed
   @Override
   public final void handleOnBackPressed() {
      AppSettings instance = settings;
      if (instance.progressDialog != null && !instance.progressDialog.isShowing()) {
         instance.progressDialog.show();
      }
      InterstitialAdCallback callback = new InterstitialAdCallback(this, 1);
      instance.interstitialAd.loadAd(instance.interstitialAd.buildLoadAdConfig().withAdListener(callback).build());
   }
}
