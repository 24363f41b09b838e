/*
 * Receives the ad library's interstitial events and only writes them to the log under the FBAct
 * tag. Display, dismissal and load errors go at error level; loading, clicks and impressions go at
 * debug level. No screen state is touched.
 */
package listeners;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

/**
 * The answers to the interstitials that the activity/ screens load ahead; each screen passes its
 * own mode number. They are only logged.
 */
public final class InterstitialCallback implements InterstitialAdListener {
   public final int mode;

   public InterstitialCallback(int mode) {
      this.mode = mode;
   }

   @Override
   public void onInterstitialDisplayed(Ad ad) {
      Log.e("FBAct", "FB Interstitial ad displayed.");
   }

   @Override
   public void onInterstitialDismissed(Ad ad) {
      Log.e("FBAct", "FB Interstitial ad dismissed.");
   }

   @Override
   public void onError(Ad ad, AdError adError) {
      // The error message is appended, so the log shows why the ad did not load.
      Log.e("FBAct", "FB Interstitial ad failed to load: " + adError.getErrorMessage());
   }

   @Override
   public void onAdLoaded(Ad ad) {
      Log.d("FBAct", "FB Interstitial ad is loaded and ready to be displayed!");
   }

   @Override
   public void onAdClicked(Ad ad) {
      Log.d("FBAct", "Interstitial ad clicked!");
   }

   @Override
   public void onLoggingImpression(Ad ad) {
      Log.d("FBAct", "Interstitial ad impression logged!");
   }
}
