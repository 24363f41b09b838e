package common;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.prirara.fluidwallpaper.magicfluids.livefluid.fluidwallpaper.watchface.wear.R;

/**
 * Banner answers of the activity/ screens. Modes below 6 (device list, FAQs, guides) hold a
 * {@code shimmer_view_container} and an {@code adContainer}; modes 6 and up (home, settings, device
 * selection) a {@code loadingLayout} and a {@code bannerContainer}. A loaded banner shows its
 * container and hides the loading view; an error only hides the loading view.
 */
public final class BannerAdListener implements AdListener {
   public final Activity owner;
   public final int mode;

   public BannerAdListener(Activity owner, int mode) {
      this.owner = owner;
      this.mode = mode;
   }

   private View loading() {
      return owner.findViewById(mode < 6 ? R.id.shimmer_view_container : R.id.loadingLayout);
   }

   @Override
   public void onError(Ad ad, AdError adError) {
      Log.e("FBAct", "FB Banner ad failed to load: " + adError.getErrorMessage());
      loading().setVisibility(View.GONE);
   }

   @Override
   public void onAdLoaded(Ad ad) {
      owner.findViewById(mode < 6 ? R.id.adContainer : R.id.bannerContainer).setVisibility(View.VISIBLE);
      loading().setVisibility(View.GONE);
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
