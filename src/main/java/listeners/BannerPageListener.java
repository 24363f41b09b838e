/*
 * Logs the index of each newly selected page of a banner carousel to the debug log under the
 * Banner tag. Scrolling and scroll-state callbacks are left empty, so dragging between pages logs
 * nothing until a page settles as selected.
 */
package listeners;

import android.util.Log;

import com.youth.banner.listener.OnPageChangeListener;

/**
 * Page changes of the home's banner carousel, which are only logged.
 */
public final class BannerPageListener implements OnPageChangeListener {
   public final int mode;

   public BannerPageListener(int mode) {
      this.mode = mode;
   }

   @Override
   public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
   }

   @Override
   public void onPageSelected(int position) {
      Log.d("Banner", "page " + position);
   }

   @Override
   public void onPageScrollStateChanged(int state) {
   }
}
