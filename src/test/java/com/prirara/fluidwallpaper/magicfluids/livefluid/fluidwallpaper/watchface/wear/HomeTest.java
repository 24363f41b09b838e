/*
 * Robolectric tests for the home app screen, with watches, connectivity and the store's update
 * service replaced by test shadows and fakes. They cover the banner and watch spinner, the popup
 * menu and bottom navigation targets, and sending the install request with interstitials on the
 * first three sends. They also cover the dialogs for no watch or missing connectivity, and the
 * immediate update flow. Each test starts with the shadows reset and both connections on, and the
 * after-hook turns ad test mode off.
 */
package com.prirara.fluidwallpaper.magicfluids.livefluid.fluidwallpaper.watchface.wear;

import static com.prirara.fluidwallpaper.magicfluids.livefluid.fluidwallpaper.watchface.wear.Host.device;
import static com.prirara.fluidwallpaper.magicfluids.livefluid.fluidwallpaper.watchface.wear.Host.idle;
import static com.prirara.fluidwallpaper.magicfluids.livefluid.fluidwallpaper.watchface.wear.Host.latestDialog;
import static com.prirara.fluidwallpaper.magicfluids.livefluid.fluidwallpaper.watchface.wear.Host.tapPopupItem;
import static com.prirara.fluidwallpaper.magicfluids.livefluid.fluidwallpaper.watchface.wear.Host.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import com.facebook.ads.AdSettings;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;

import host.ShadowAppUpdateManagerFactory;
import host.ShadowWearable;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Before
    public void watchesAndStore() {
        // Resetting first keeps watches, sent messages and update state from one test out of the
        // next.
        ShadowWearable.reset();
        ShadowAppUpdateManagerFactory.reset();
        // The flags are Bluetooth, then internet, as the connectivity test shows: device(false,
        // true) leads to the Bluetooth settings and device(true, false) to the Wi-Fi settings.
        device(true, true);
    }

    @After
    public void noFill() {
        AdSettings.setTestMode(false);
    }

    private static A3DEarthWFHomeApp home() {
        A3DEarthWFHomeApp home = Robolectric.buildActivity(A3DEarthWFHomeApp.class).setup().get();
        idle();
        return home;
    }

    private static String started(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Screens inside the app are named by their short class name; other intents, such as the
        // store listing, by their data string.
        return intent.getComponent() != null ? intent.getComponent().getShortClassName() : intent.getDataString();
    }

    @Test
    public void homeShowsTheBannersAndTheConnectedWatches() {
        ShadowWearable.connect("node-1", "Pixel Watch");
        ShadowWearable.connect("node-2", "Galaxy Watch");
        A3DEarthWFHomeApp home = home();
        // Two connected watches give two spinner entries in connection order, and selecting the
        // second must show a toast naming it.
        assertEquals(3, home.homeBanner.getRealCount());
        assertEquals(2, home.watchSpinner.getCount());
        assertEquals("Galaxy Watch", home.watchSpinner.getItemAtPosition(1).toString());
        home.watchSpinner.setSelection(1);
        idle();
        assertEquals("Watch : Galaxy Watch", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void menuItemsOpenTheirScreens() {
        A3DEarthWFHomeApp home = home();
        // Popup items are tapped in menu order, with the menu reopened each time because a tapped
        // popup closes. Index i must start expected.get(i).
        List<String> expected = Arrays.asList(".InstallationGuides", ".WatchGuides", ".MoreWatchAppA3DEarthWF",
                ".FAQ3DEarthWF", ".AppSettings", "market://details?id=" + home.getPackageName());
        for (int i = 0; i < expected.size(); i++) {
            home.findViewById(R.id.btn_settings).performClick();
            tapPopupItem(i);
            assertEquals(expected.get(i), started(home));
        }
        home.navView.setSelectedItemId(R.id.navigation_notifications);
        assertEquals(".FAQ3DEarthWF", started(home));
        home.navView.setSelectedItemId(R.id.navigation_dashboard);
        assertEquals("market://details?id=" + home.getPackageName(), started(home));
        // Selecting the home item must start no screen.
        home.navView.setSelectedItemId(R.id.navigation_home);
        assertEquals(null, shadowOf(home).getNextStartedActivity());
        home.findViewById(R.id.btn_gallery).performClick();
        assertEquals(".MoreWatchAppA3DEarthWF", started(home));
    }

    @Test
    public void installReachesTheSelectedWatchAndTheFirstThreeSendsShowAnAd() throws Exception {
        ShadowWearable.connect("node-1", "Pixel Watch");
        AdSettings.setTestMode(true);
        A3DEarthWFHomeApp home = home();
        // Four sends in a row. Each waits until the shadow has recorded that many messages and a
        // sent toast appears, so the sends are handled one after another.
        for (int send = 1; send <= 4; send++) {
            home.findViewById(R.id.btn_thumb).performClick();
            int sends = send;
            waitFor(() -> ShadowWearable.sent.size() == sends);
            waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Watch face sent"));
        }
        // A recorded message reads as node id, path and package name, separated by spaces.
        assertEquals("node-1 /install_watchface " + home.getPackageName(), ShadowWearable.sent.get(0));
        // Only the first three of the four sends show an interstitial, counted both by adShowCount
        // and by the FBAct 'displayed' log lines.
        assertEquals(3, home.adShowCount);
        assertEquals(3, ShadowLog.getLogsForTag("FBAct").stream()
                .filter(log -> log.msg.equals("FB Interstitial ad displayed.")).count());

        // With no watch connected any more, the next tap must give the not-connected toast instead
        // of sending.
        ShadowWearable.connected.clear();
        home.findViewById(R.id.btn_thumb).performClick();
        idle();
        assertEquals("Watch is not connected", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutAWatchTheNotSelectedDialogResumesTheHome() {
        A3DEarthWFHomeApp home = home();
        home.findViewById(R.id.btn_thumb).performClick();
        idle();
        // With no watch the spinner stays empty. A watch connected before the dialog's positive
        // button is pressed must be found by the refresh that follows.
        assertEquals(0, home.watchSpinner.getCount());
        ShadowWearable.connect("node-1", "Pixel Watch");
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(1, home.watchSpinner.getCount());
        assertFalse(latestDialog().isShowing());
    }

    @Test
    public void bluetoothOrInternetOffOffersTheirSettings() {
        ShadowWearable.connect("node-1", "Pixel Watch");
        A3DEarthWFHomeApp home = home();
        // Each case presses the dialog's positive button, which must open the matching system
        // settings, and no message may reach a watch.
        device(false, true);
        home.findViewById(R.id.btn_thumb).performClick();
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(Settings.ACTION_BLUETOOTH_SETTINGS, shadowOf(home).getNextStartedActivity().getAction());
        device(true, false);
        home.findViewById(R.id.btn_thumb).performClick();
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(home).getNextStartedActivity().getAction());
        assertTrue(ShadowWearable.sent.isEmpty());
    }

    @Test
    public void updateCheckStartsTheImmediateFlowAndOkCompletesIt() {
        FakeAppUpdateManager store = (FakeAppUpdateManager) AppUpdateManagerFactory.create(RuntimeEnvironment.getApplication());
        home();
        assertFalse(store.isImmediateFlowVisible());

        // With an update made available before the screen starts, creating it must show the
        // immediate flow; the earlier screen with no update showed none.
        store.setUpdateAvailable(2);
        A3DEarthWFHomeApp home = home();
        assertTrue(store.isImmediateFlowVisible());

        Host.downloadedUpdate(home);
        assertFalse(store.isInstallSplashScreenVisible());
        // The install splash stays hidden after the download until the screen receives RESULT_OK
        // for request code 89.
        home.onActivityResult(89, Activity.RESULT_OK, null);
        assertTrue(store.isInstallSplashScreenVisible());
    }
}
