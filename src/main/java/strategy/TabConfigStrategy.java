/*
 * Works with TabLayoutMediator to set up the tabs of a paged guide. Every tab gets the same
 * selectable indicator icon whatever its position, so the tabs differ only by their selected
 * state.
 */
package strategy;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.prirara.fluidwallpaper.magicfluids.livefluid.fluidwallpaper.watchface.wear.R;

/**
 * Gives each guide page's tab the selectable indicator dot.
 */
public final class TabConfigStrategy implements TabLayoutMediator.TabConfigurationStrategy {
   public final int mode;

   public TabConfigStrategy(int mode) {
      this.mode = mode;
   }

   @Override
   public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
      tab.setIcon(R.drawable.tab_indicator_selectable);
   }
}
