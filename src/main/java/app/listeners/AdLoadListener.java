package app.listeners;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.prirara.fluidwallpaper.magicfluids.livefluid.fluidwallpaper.watchface.wear.R;

/**
 * Banner answers of the main screens, which all hold an {@code adloading} view and an
 * {@code adlayout} slot. A loaded banner shows the slot and hides the loading view; an error only
 * hides the loading view, so the slot stays hidden.
 */
public final class AdLoadListener implements AdListener {
   public final Activity owner;
   public final int mode;

   public AdLoadListener(Activity owner, int mode) {
      this.owner = owner;
      this.mode = mode;
   }

   @Override
   public void onError(Ad ad, AdError adError) {
      Log.e("FBAct", "FB Banner ad failed to load: " + adError.getErrorMessage());
      owner.findViewById(R.id.adloading).setVisibility(View.GONE);
   }

   @Override
   public void onAdLoaded(Ad ad) {
      owner.findViewById(R.id.adlayout).setVisibility(View.VISIBLE);
      owner.findViewById(R.id.adloading).setVisibility(View.GONE);
   }

   @Override
   public void onAdClicked(Ad ad) {
      Log.d("FBAct", "Banner ad clicked!");
   }

   @Override
   public void onLoggingImpression(Ad ad) {
      Log.d("FBAct", "Banner ad impression logged!");
   }
}
