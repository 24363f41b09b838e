package animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;

import com.prirara.fluidwallpaper.magicfluids.livefluid.fluidwallpaper.watchface.wear.A3DEarthWFFirstGuide;
import com.prirara.fluidwallpaper.magicfluids.livefluid.fluidwallpaper.watchface.wear.A3DEarthWFGuide;
import com.prirara.fluidwallpaper.magicfluids.livefluid.fluidwallpaper.watchface.wear.A3DEarthWFSpalsh;
import com.prirara.fluidwallpaper.magicfluids.livefluid.fluidwallpaper.watchface.wear.activity.MagicFluids3DWatchFaceFirstTimeGuide;
import com.prirara.fluidwallpaper.magicfluids.livefluid.fluidwallpaper.watchface.wear.activity.MagicFluids3DWatchFaceFrameGuide;
import com.prirara.fluidwallpaper.magicfluids.livefluid.fluidwallpaper.watchface.wear.activity.MagicFluids3DWatchFaceSpalsh;

/**
 * When the splash's fade ends, the first run (as the splash's app_preferences record it) opens the
 * first-run guide and later runs the other guide; the splash then closes. Mode 3: the main splash;
 * any other mode: the activity/ splash, with its own guides.
 */
public final class SplashAnimatorListener extends AnimatorListenerAdapter {
   public static final String FIRST_RUN = "first_run";
   public final Activity owner;
   public final int mode;

   public SplashAnimatorListener(Activity owner, int mode) {
      this.owner = owner;
      this.mode = mode;
   }

   @Override
   public void onAnimationEnd(Animator animation) {
      SharedPreferences prefs;
      Class<?> firstGuide;
      Class<?> guide;
      if (mode == 3) {
         prefs = ((A3DEarthWFSpalsh) owner).prefs;
         firstGuide = A3DEarthWFFirstGuide.class;
         guide = A3DEarthWFGuide.class;
      } else {
         prefs = ((MagicFluids3DWatchFaceSpalsh) owner).preferences;
         firstGuide = MagicFluids3DWatchFaceFirstTimeGuide.class;
         guide = MagicFluids3DWatchFaceFrameGuide.class;
      }
      boolean firstRun = prefs.getBoolean(FIRST_RUN, true);
      if (firstRun) {
         prefs.edit().putBoolean(FIRST_RUN, false).apply();
      }
      owner.startActivity(new Intent(owner, firstRun ? firstGuide : guide));
      owner.finish();
   }
}
