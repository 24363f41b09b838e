package com.prirara.fluidwallpaper.magicfluids.livefluid.fluidwallpaper.watchface.wear;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.facebook.ads.AdSettings;
import com.facebook.ads.AdView;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;

import host.AppStart;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** What the tests do as the device and its user would. */
public final class Host {
    private Host() {
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main thread until the condition holds, for work that other threads post to it. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            idle();
            Thread.sleep(25);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Lets posted answers of other threads arrive, when nothing on screen tells that they did. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            idle();
            Thread.sleep(25);
        }
    }

    /** The system back key, as the device sends it. */
    public static void pressBack(Activity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    /** Bluetooth and a validated Wi-Fi connection, each on or off. */
    public static void device(boolean bluetooth, boolean internet) {
        AppStart.radios(bluetooth, internet);
    }

    /** The store stand-in, with an update that the user took and that is downloaded, left for the app to complete. */
    public static FakeAppUpdateManager downloadedUpdate(Activity activity) {
        FakeAppUpdateManager store = (FakeAppUpdateManager) AppUpdateManagerFactory.create(activity);
        store.setUpdateAvailable(2, AppUpdateType.FLEXIBLE);
        store.startUpdateFlowForResult(store.getAppUpdateInfo().getResult(), AppUpdateType.FLEXIBLE, activity, 89);
        store.userAcceptsUpdate();
        store.downloadStarts();
        store.downloadCompletes();
        return store;
    }

    /** Taps the item at that place of the popup menu on screen. */
    public static void tapPopupItem(int position) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = (ListView) popup.getContentView();
        list.performItemClick(null, position, position);
    }

    /**
     * The user leaves the screen for another app and comes back: the banner that it showed is
     * released for the new one, and the screen is kept on again if it was while open. Ads fill
     * until the test turns them off.
     */
    public static void leaveAndReturn(Class<? extends Activity> kind, boolean keepsScreenOn) {
        AdSettings.setTestMode(true);
        ActivityController<? extends Activity> screen = Robolectric.buildActivity(kind).setup();
        AdView before = banner(screen.get().getWindow().getDecorView());
        screen.pause().stop().restart().start().resume();
        idle();
        String name = kind.getSimpleName();
        assertEquals(name, "", before.getText().toString());
        assertEquals(name, "Ad", banner(screen.get().getWindow().getDecorView()).getText().toString());
        int flags = screen.get().getWindow().getAttributes().flags;
        assertEquals(name, keepsScreenOn, (flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
    }

    private static AdView banner(View view) {
        if (view instanceof AdView) {
            return (AdView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            AdView found = banner(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    public static AlertDialog latestDialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
