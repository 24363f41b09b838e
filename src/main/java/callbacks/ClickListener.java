package callbacks;

import android.content.Intent;
import android.view.View;

import com.prirara.fluidwallpaper.magicfluids.livefluid.fluidwallpaper.watchface.wear.R;
import com.prirara.fluidwallpaper.magicfluids.livefluid.fluidwallpaper.watchface.wear.activity.MagicFluids3DWatchFaceFrameGuide;
import com.prirara.fluidwallpaper.magicfluids.livefluid.fluidwallpaper.watchface.wear.activity.MagicFluids3DWatchFaceHome;

/**
 * The frame guide's start (0) and next (1) buttons: both show the interstitial that the guide
 * loaded, when it is there, and open the activity/ home.
 */
public final class ClickListener implements View.OnClickListener {
   public final MagicFluids3DWatchFaceFrameGuide guide;
   public final int mode;

   public ClickListener(MagicFluids3DWatchFaceFrameGuide guide, int mode) {
      this.guide = guide;
      this.mode = mode;
   }

   @Override
   public final void onClick(View view) {
      if (guide.interstitialAd != null && guide.interstitialAd.isAdLoaded()) {
         guide.interstitialAd.show();
      }
      guide.startActivity(new Intent(guide, MagicFluids3DWatchFaceHome.class));
      guide.overridePendingTransition(R.anim.slide_out_left_in, R.anim.slide_out_left_out);
   }
}
