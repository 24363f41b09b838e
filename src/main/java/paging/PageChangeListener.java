package paging;

import android.view.View;

import com.youth.banner.listener.OnPageChangeListener;
import com.prirara.fluidwallpaper.magicfluids.livefluid.fluidwallpaper.watchface.wear.A3DEarthWFGuide;
import com.prirara.fluidwallpaper.magicfluids.livefluid.fluidwallpaper.watchface.wear.activity.MagicFluids3DWatchFaceFrameGuide;

/**
 * Pages of a guide's banner carousel: once the user moves to another picture, the button that
 * goes on past the guide shows: the start guide's skip, or the frame guide's next.
 */
public final class PageChangeListener implements OnPageChangeListener {
   public final Object owner;
   public final int mode;

   public PageChangeListener(Object owner, int mode) {
      this.owner = owner;
      this.mode = mode;
   }

   @Override
   public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
   }

   @Override
   public void onPageSelected(int position) {
      if (owner instanceof A3DEarthWFGuide) {
         ((A3DEarthWFGuide) owner).skipButton.setVisibility(View.VISIBLE);
      } else {
         ((MagicFluids3DWatchFaceFrameGuide) owner).nextButton.setVisibility(View.VISIBLE);
      }
   }

   @Override
   public void onPageScrollStateChanged(int state) {
   }
}
