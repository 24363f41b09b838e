/*
 * Receives interstitial ad events for two screens, choosing the screen by mode and casting owner
 * to match. The load is started elsewhere with this listener attached, and the screen's progress
 * dialog stays up while it runs. The loaded, displayed and error events each take that dialog
 * down. On load, the ad is shown only if it still reports itself loaded and not invalidated. Mode
 * 0 leaves the home screen in place afterwards.
 */
package app.listeners;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.prirara.fluidwallpaper.magicfluids.livefluid.fluidwallpaper.watchface.wear.A3DEarthWFHomeApp;
import com.prirara.fluidwallpaper.magicfluids.livefluid.fluidwallpaper.watchface.wear.AppSettings;
import com.prirara.fluidwallpaper.magicfluids.livefluid.fluidwallpaper.watchface.wear.R;

/**
 * Mode 0: the owner is a {@link NodeListCallback} on the home screen.
 * Any other mode: the owner is a {@link BackPressHandler} on the settings screen,
 * which is closed once the ad is gone or failed to load.
 */
public final class InterstitialAdCallback implements InterstitialAdListener {

   public final Object owner;
   /**
    * 0 for the home screen, any other value for the settings screen; owner must be of the matching
    * type or every event throws ClassCastException.
    */
   public final int mode;

   public InterstitialAdCallback(Object owner, int mode) {
      this.mode = mode;
      this.owner = owner;
   }

   @Override
   public void onInterstitialDisplayed(Ad ad) {
      switch (this.mode){
         case 0 : {
            Log.e("FBAct", "FB Interstitial ad displayed.");
            // The dialog was shown by NodeListCallback before the load; it is taken down once the
            // ad covers the screen.
            NodeListCallback holder = (NodeListCallback) this.owner;
            A3DEarthWFHomeApp app = holder.host.app;
            if (app.progressDialog != null && app.progressDialog.isShowing()) {
               app.progressDialog.dismiss();
            }
         }
         break;
         default: {
            Log.e("FBAct", "FB Interstitial ad displayed.");
            BackPressHandler holder = (BackPressHandler) this.owner;
            AppSettings instance = holder.settings;
            // Same check as above: only a dialog that exists and is still showing is dismissed, so
            // a second event after onAdLoaded does nothing.
            if (instance.progressDialog != null && instance.progressDialog.isShowing()) {
               instance.progressDialog.dismiss();
            }
         }
         break;
      }

   }

   @Override
   public void onInterstitialDismissed(Ad ad) {
      switch (this.mode){
         case 0 : {
            Log.e("FBAct", "FB Interstitial ad dismissed.");
         }
         break;
         default: {
            Log.e("FBAct", "FB Interstitial ad dismissed.");
            BackPressHandler holder = (BackPressHandler) this.owner;
            // Finishing here completes the back press the handler intercepted; the reverse slide
            // animation replaces the default exit transition.
            holder.settings.finish();
            holder.settings.overridePendingTransition(R.anim.slide_in_app_reverse, R.anim.slide_out_app_reverse);
         }
         break;
      }
   }

   @Override
   public void onError(Ad ad, AdError adError) {
      switch (this.mode){
         case 0 : {
            Log.e("FBAct", "FB Interstitial ad failed to load: " + adError.getErrorMessage());
            NodeListCallback holder = (NodeListCallback) this.owner;
            A3DEarthWFHomeApp app = holder.host.app;
            // A failed load leaves the home screen in place, so only the dialog is cleared.
            if (app.progressDialog != null && app.progressDialog.isShowing()) {
               app.progressDialog.dismiss();
            }
         }
         break;
         default: {
            Log.e("FBAct", "FB Interstitial ad failed to load: " + adError.getErrorMessage());
            BackPressHandler holder = (BackPressHandler) this.owner;
            AppSettings instance = holder.settings;
            if (instance.progressDialog != null && instance.progressDialog.isShowing()) {
               instance.progressDialog.dismiss();
            }
            // On the settings screen a failed load still completes the back press, so the screen
            // closes even without an ad.
            instance.finish();
            instance.overridePendingTransition(R.anim.slide_in_app_reverse, R.anim.slide_out_app_reverse);
         }
         break;

      }
   }

   @Override
   public void onAdLoaded(Ad ad) {
      switch (this.mode){
         case 0 : {
            Log.d("FBAct", "FB Interstitial ad is loaded and ready to be displayed!");
            NodeListCallback callback = (NodeListCallback) this.owner;
            A3DEarthWFHomeApp app = callback.host.app;
            if (app.progressDialog != null && app.progressDialog.isShowing()) {
               app.progressDialog.dismiss();
            }
            // The ad shown is the home activity's own interstitialAd, the same object
            // NodeListCallback started the load on.
            WatchConnector connector = callback.host;
            // Both checks guard show(): it runs only when the ad reports itself loaded and not
            // invalidated; otherwise nothing is shown, and the send NodeListCallback started goes
            // on regardless.
            if (connector.app.interstitialAd != null && connector.app.interstitialAd.isAdLoaded()) {
               if (!connector.app.interstitialAd.isAdInvalidated()) {
                  Log.e("FacebooK ads ", "1");
                  connector.app.interstitialAd.show();
               }
            }
         }
         break;
         default: {
            Log.d("FBAct", "FB Interstitial ad is loaded and ready to be displayed!");
            BackPressHandler backPressHandler = (BackPressHandler) this.owner;
            AppSettings settings = backPressHandler.settings;
            if (settings.progressDialog != null && settings.progressDialog.isShowing()) {
               settings.progressDialog.dismiss();
            }
            // Showing the ad leads to onInterstitialDismissed, and that is what finishes the
            // settings screen.
            if (settings.interstitialAd != null && settings.interstitialAd.isAdLoaded()) {
               if (!settings.interstitialAd.isAdInvalidated()) {
                  Log.e("FacebooK ads ", "1");
                  settings.interstitialAd.show();
               }
            }

         }
         break;
      }
   }

   @Override
   public void onAdClicked(Ad ad) {
      // Clicks and impressions are only logged, the same way in both modes.
      switch (this.mode){
         case 0 : {
            Log.d("FBAct", "Interstitial ad clicked!");
         }
         break;

         default: {
            Log.d("FBAct", "Interstitial ad clicked!");
         }
         break;
      }
   }

   @Override
   public void onLoggingImpression(Ad ad) {
      switch (this.mode){
         case 0 : {
            Log.d("FBAct", "Interstitial ad impression logged!");
         }
         break;

         default: {
            Log.d("FBAct", "Interstitial ad impression logged!");
         }
         break;
      }
   }
}
