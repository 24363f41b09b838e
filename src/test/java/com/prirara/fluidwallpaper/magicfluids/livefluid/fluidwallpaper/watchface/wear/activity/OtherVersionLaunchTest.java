/*
 * Tests the launch path of the second screen set: splash, first-time guide, watch selection, frame
 * guide and home, plus the home's update check. The @Before hook resets ShadowWearable, connects
 * two watch nodes and resets the update manager factory shadow, so every test starts with the same
 * two watches and a fresh update manager. The selection screen fills its list through work posted
 * back to the main thread, which is why tests wait or idle before reading lists. The chosen watch
 * is stored through MyApp: the selection screen writes it and the home screen reads it to
 * preselect its spinner.
 */
package com.prirara.fluidwallpaper.magicfluids.livefluid.fluidwallpaper.watchface.wear.activity;

import static com.prirara.fluidwallpaper.magicfluids.livefluid.fluidwallpaper.watchface.wear.Host.idle;
import static com.prirara.fluidwallpaper.magicfluids.livefluid.fluidwallpaper.watchface.wear.Host.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.prirara.fluidwallpaper.magicfluids.livefluid.fluidwallpaper.watchface.wear.Host;
import com.prirara.fluidwallpaper.magicfluids.livefluid.fluidwallpaper.watchface.wear.MyApp;
import com.prirara.fluidwallpaper.magicfluids.livefluid.fluidwallpaper.watchface.wear.R;
import com.youth.banner.indicator.RectangleIndicator;

import host.ShadowAppUpdateManagerFactory;
import host.ShadowWearable;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OtherVersionLaunchTest {

    /**
     * Nodes are connected in this order, and tests rely on it: list position 0 is node-1 and the
     * second spinner entry is node-2.
     */
    @Before
    public void twoWatches() {
        ShadowWearable.reset();
        ShadowWearable.connect("node-1", "Pixel Watch");
        ShadowWearable.connect("node-2", "Galaxy Watch");
        // Update state set in one test would otherwise be seen by the next one.
        ShadowAppUpdateManagerFactory.reset();
    }

    private static String next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void splashOpensTheFirstTimeGuideOnceAndTheFrameGuideLater() {
        // Built without setup so the splash view's alpha can be read while it still holds the
        // fade's start value.
        MagicFluids3DWatchFaceSpalsh first = Robolectric.buildActivity(MagicFluids3DWatchFaceSpalsh.class).create().start().resume().get();
        assertEquals(0f, first.findViewById(R.id.splash_screen).getAlpha(), 0f);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertEquals(MagicFluids3DWatchFaceFirstTimeGuide.class.getName(), next(first));
        assertTrue(first.isFinishing());
        // The second build in the same test sees the first launch's state and opens the frame
        // guide instead.
        MagicFluids3DWatchFaceSpalsh later = Robolectric.buildActivity(MagicFluids3DWatchFaceSpalsh.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertEquals(MagicFluids3DWatchFaceFrameGuide.class.getName(), next(later));
    }

    @Test
    public void firstTimeGuideThenDeviceSelectionKeepTheChosenWatchAndGoHome() throws Exception {
        MagicFluids3DWatchFaceFirstTimeGuide guide = Robolectric.buildActivity(MagicFluids3DWatchFaceFirstTimeGuide.class).setup().get();
        assertEquals(2, guide.pager.getAdapter().getItemCount());
        assertEquals(2, ((TabLayout) guide.findViewById(R.id.tablayout)).getTabCount());
        guide.nextButton.performClick();
        assertEquals(MagicFluids3DWatchFirstTime.class.getName(), next(guide));

        MagicFluids3DWatchFirstTime selection = Robolectric.buildActivity(MagicFluids3DWatchFirstTime.class).setup().get();
        // The adapter is set only once the node query has answered, so the count cannot be read
        // earlier.
        waitFor(() -> selection.deviceList.getAdapter() != null);
        assertEquals(2, selection.deviceList.getAdapter().getItemCount());
        // Measure and layout create the row holders; without them findViewHolderForAdapterPosition
        // returns null.
        selection.deviceList.measure(0, 0);
        selection.deviceList.layout(0, 0, 1080, 1920);
        // Clicking row 0 stores that watch's name, which the next line reads back through MyApp.
        selection.deviceList.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("Pixel Watch", MyApp.getDeviceName(selection));
        selection.continueButton.performClick();
        assertEquals(MagicFluids3DWatchFaceHome.class.getName(), next(selection));
    }

    @Test
    public void frameGuideShowsFiveFramesAndItsButtonsGoHome() {
        MagicFluids3DWatchFaceFrameGuide guide = Robolectric.buildActivity(MagicFluids3DWatchFaceFrameGuide.class).setup().get();
        assertEquals(5, guide.banner.getRealCount());
        assertTrue(guide.banner.getIndicator() instanceof RectangleIndicator);
        // The next button stays invisible until the banner changes page, while the start button
        // works from the first page.
        assertEquals(View.INVISIBLE, guide.nextButton.getVisibility());
        guide.startButton.performClick();
        assertEquals(MagicFluids3DWatchFaceHome.class.getName(), next(guide));
        guide.banner.setCurrentItem(guide.banner.getCurrentItem() + 1);
        idle();
        assertEquals(View.VISIBLE, guide.nextButton.getVisibility());
        guide.nextButton.performClick();
        assertEquals(MagicFluids3DWatchFaceHome.class.getName(), next(guide));
    }

    @Test
    public void homeListsTheWatchesRefreshesSendsAndNavigates() throws Exception {
        // The second watch's name is stored before home is built, so home must select it even
        // though it is the second of the two spinner entries.
        MyApp.getAppData(RuntimeEnvironment.getApplication()).edit().putString(MyApp.DEVICE_NAME, "Galaxy Watch").commit();
        MagicFluids3DWatchFaceHome home = Robolectric.buildActivity(MagicFluids3DWatchFaceHome.class).setup().get();
        idle();
        assertEquals(5, home.bannerView.getRealCount());
        assertEquals(2, home.deviceSpinner.getCount());
        assertEquals("Galaxy Watch", home.deviceSpinner.getSelectedItem().toString());

        // The send goes to the selected node; ShadowWearable records it as node, path and payload,
        // here node-2, /install_watchface and the package name.
        home.findViewById(R.id.continueButton).performClick();
        waitFor(() -> ShadowWearable.sent.size() == 1);
        assertEquals("node-2 /install_watchface " + home.getPackageName(), ShadowWearable.sent.get(0));
        // String.valueOf turns a missing toast into the text "null", so the check fails quietly
        // and the loop keeps waiting instead of throwing.
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Watch face sent"));

        // A third node connected after home was built; only the refresh click makes it appear,
        // taking the count from 2 to 3.
        ShadowWearable.connect("node-3", "Fossil Watch");
        home.findViewById(R.id.refreshButton).performClick();
        idle();
        assertEquals(3, home.deviceSpinner.getCount());

        home.findViewById(R.id.actionButton).performClick();
        assertEquals(MagicFluids3DWatchFaceSettings.class.getName(), next(home));
        home.bottomNav.setSelectedItemId(R.id.nav_more);
        assertEquals(MagicFluids3DWatchFaceMore.class.getName(), next(home));
        home.bottomNav.setSelectedItemId(R.id.nav_faq);
        assertEquals(MagicFluids3DWatchFaceFAQs.class.getName(), next(home));
    }

    @Test
    public void homeUpdateCheckStartsTheImmediateFlowAndOkCompletesIt() {
        // The update is made available before home is built, since home checks for updates during
        // setup.
        FakeAppUpdateManager store = (FakeAppUpdateManager) AppUpdateManagerFactory.create(RuntimeEnvironment.getApplication());
        store.setUpdateAvailable(2);
        MagicFluids3DWatchFaceHome home = Robolectric.buildActivity(MagicFluids3DWatchFaceHome.class).setup().get();
        idle();
        assertTrue(store.isImmediateFlowVisible());
        // downloadedUpdate runs the flexible flow with request code 89 and a finished download;
        // the result below uses the same code 89, and the install screen appears only after that
        // OK result.
        Host.downloadedUpdate(home);
        assertFalse(store.isInstallSplashScreenVisible());
        home.onActivityResult(89, Activity.RESULT_OK, null);
        assertTrue(store.isInstallSplashScreenVisible());
    }
}
