package handlers;

import android.app.Activity;
import android.content.IntentSender;
import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.prirara.fluidwallpaper.magicfluids.livefluid.fluidwallpaper.watchface.wear.A3DEarthWFHomeApp;
import com.prirara.fluidwallpaper.magicfluids.livefluid.fluidwallpaper.watchface.wear.activity.MagicFluids3DWatchFaceHome;

/**
 * When the store has an update that may be installed at once, starts that immediate update flow
 * with request code 89, which the home's onActivityResult completes. Mode 18: the main home; any
 * other mode: the activity/ home.
 */
public final class UpdateCheckListener implements OnSuccessListener<AppUpdateInfo> {
   public final Activity owner;
   public final int mode;

   public UpdateCheckListener(Activity owner, int mode) {
      this.owner = owner;
      this.mode = mode;
   }

   @Override
   public final void onSuccess(AppUpdateInfo info) {
      if (info.updateAvailability() != UpdateAvailability.UPDATE_AVAILABLE
              || !info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
         return;
      }
      AppUpdateManager manager = mode == 18 ? ((A3DEarthWFHomeApp) owner).updateManager
              : ((MagicFluids3DWatchFaceHome) owner).appUpdateManager;
      try {
         manager.startUpdateFlowForResult(info, AppUpdateType.IMMEDIATE, owner, 89);
      } catch (IntentSender.SendIntentException e) {
         Log.e("Update", "Update flow failed", e);
      }
   }
}
