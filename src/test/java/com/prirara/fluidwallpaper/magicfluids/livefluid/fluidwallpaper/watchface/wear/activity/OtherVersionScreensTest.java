/*
 * Tests the remaining screens of the second set: settings buttons, FAQ text, the category list
 * online and offline, the watch list, and how screens behave when left early or reopened. target
 * turns each click into one comparable string, either the started component's short class name or
 * the intent's action and data. Ad test mode and ShadowWearable are static, so the @After hook
 * clears ad fill and each test that needs watches resets and connects them itself.
 */
package com.prirara.fluidwallpaper.magicfluids.livefluid.fluidwallpaper.watchface.wear.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.facebook.ads.AdSettings;
import com.prirara.fluidwallpaper.magicfluids.livefluid.fluidwallpaper.watchface.wear.Host;
import com.prirara.fluidwallpaper.magicfluids.livefluid.fluidwallpaper.watchface.wear.MyApp;
import com.prirara.fluidwallpaper.magicfluids.livefluid.fluidwallpaper.watchface.wear.R;

import host.LocalApiServer;
import host.ShadowWearable;

import java.util.List;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class OtherVersionScreensTest {

    @After
    public void noFill() {
        AdSettings.setTestMode(false);
    }

    /**
     * getShortClassName drops the package prefix, giving values such as
     * ".activity.MagicFluids3DWatchFaceFAQs"; an intent with no component yields "action data",
     * and a missing data string prints as "null".
     */
    private static String target(Activity activity, int button) {
        activity.findViewById(button).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent.getComponent() != null ? intent.getComponent().getShortClassName() : intent.getAction() + " " + intent.getDataString();
    }

    @Test
    public void settingsButtonsOpenWhatTheirCodesSayAndBackCloses() {
        MagicFluids3DWatchFaceSettings settings = Robolectric.buildActivity(MagicFluids3DWatchFaceSettings.class).setup().get();
        assertEquals(".activity.MagicFluids3DWatchFaceDeviceList", target(settings, R.id.first_button));
        assertEquals(".activity.MagicFluids3DWatchFaceFAQs", target(settings, R.id.settingsButton));
        // A send-to intent whose data is a mailto with no address after the colon.
        assertEquals(Intent.ACTION_SENDTO + " mailto:", target(settings, R.id.ReportMP));
        assertEquals(".activity.MagicFluids3DWatchFaceMore", target(settings, R.id.ReperpatMP));
        // The share chooser carries no data, so its string ends in "null".
        assertEquals(Intent.ACTION_CHOOSER + " null", target(settings, R.id.ShareApp));
        assertEquals(Intent.ACTION_VIEW + " market://details?id=" + settings.getPackageName(), target(settings, R.id.RateMp));
        assertEquals(Intent.ACTION_VIEW + " https://publisher.example/", target(settings, R.id.SchMP));
        settings.findViewById(R.id.backbutton).performClick();
        assertTrue(settings.isFinishing());
    }

    @Test
    public void faqsShowTheSevenAnswers() {
        MagicFluids3DWatchFaceFAQs faqs = Robolectric.buildActivity(MagicFluids3DWatchFaceFAQs.class).setup().get();
        assertEquals("FAQs", Host.text(faqs, R.id.txt_title));
        TextView[] answers = {faqs.installAnswer, faqs.customizeAnswer, faqs.compatibilityAnswer, faqs.bluetoothAnswer,
                faqs.complicationsAnswer, faqs.batteryAnswer, faqs.uninstallAnswer};
        for (TextView answer : answers) {
            // Every answer text must begin with a line break.
            assertTrue(answer.getText().toString().startsWith("\n"));
        }
        // The uninstall answer must also keep a line break in its middle, right after "uninstall
        // it.".
        assertTrue(faqs.uninstallAnswer.getText().toString().contains("uninstall it.\nYou can also"));
        Host.pressBack(faqs);
        assertTrue(faqs.isFinishing());
    }

    @Test
    public void moreShowsTheCategoriesOnlineAndKeepsTheEmptyViewOffline() throws Exception {
        // The prepared server answers with two categories, so the online screen shows content and
        // hides its empty view.
        MockWebServer server = LocalApiServer.start();
        MagicFluids3DWatchFaceMore online = Robolectric.buildActivity(MagicFluids3DWatchFaceMore.class).setup().get();
        Host.waitFor(() -> online.contentLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, online.emptyLayout.getVisibility());
        assertEquals(2, online.recyclerView.getAdapter().getItemCount());
        // The request count read at the end covers both screens, since the server stays the same
        // object after shutdown.
        server.shutdown();

        // Bluetooth on but no validated Wi-Fi: the offline screen must not contact the server at
        // all, so the count stays 1 after both screens; settle is used because nothing on screen
        // marks the end.
        Host.device(true, false);
        MagicFluids3DWatchFaceMore offline = Robolectric.buildActivity(MagicFluids3DWatchFaceMore.class).setup().get();
        Host.settle();
        assertEquals(View.VISIBLE, offline.emptyLayout.getVisibility());
        assertEquals(View.GONE, offline.contentLayout.getVisibility());
        assertEquals(1, server.getRequestCount());
    }

    @Test
    public void deviceListShowsTheWatchesLoadedOffTheMainThreadAndKeepsTheChoice() throws Exception {
        ShadowWearable.reset();
        ShadowWearable.connect("node-1", "Pixel Watch");
        ShadowWearable.connect("node-2", "Galaxy Watch");
        MagicFluids3DWatchFaceDeviceList list = Robolectric.buildActivity(MagicFluids3DWatchFaceDeviceList.class).setup().get();
        // The adapter is set only when the node answer has been posted back to the main thread.
        Host.waitFor(() -> list.recyclerView.getAdapter() != null);
        assertEquals(2, list.recyclerView.getAdapter().getItemCount());
        list.recyclerView.measure(0, 0);
        list.recyclerView.layout(0, 0, 1080, 1920);
        // Each row's item view is itself the TextView holding the watch name.
        TextView second = (TextView) list.recyclerView.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Galaxy Watch", second.getText().toString());
        second.performClick();
        assertEquals("Galaxy Watch", MyApp.getDeviceName(list));
        // Loading and the click must log nothing under the Devices tag.
        assertTrue(ShadowLog.getLogsForTag("Devices").isEmpty());
    }

    @Test
    public void deviceScreensLeftBeforeTheWatchesArriveDropTheAnswer() throws Exception {
        ShadowWearable.reset();
        ShadowWearable.connect("node-1", "Pixel Watch");
        // Both screens are destroyed before the looper runs, so their node answers can only arrive
        // afterwards.
        MagicFluids3DWatchFaceDeviceList list = Robolectric.buildActivity(MagicFluids3DWatchFaceDeviceList.class)
                .create().start().resume().pause().stop().destroy().get();
        MagicFluids3DWatchFirstTime selection = Robolectric.buildActivity(MagicFluids3DWatchFirstTime.class)
                .create().start().resume().pause().stop().destroy().get();
        // settle lets any pending answers arrive; the device lists must stay empty, so answers
        // that come after destroy are dropped.
        Host.settle();
        assertTrue(list.devices.isEmpty());
        assertTrue(selection.devices.isEmpty());
    }

    @Test
    public void screensComingBackReleaseTheirOldBannerAndGuidesKeepTheScreenOn() {
        // Reset with no watches connected, so the device screens are built with empty lists.
        ShadowWearable.reset();
        // The two guides must keep the screen on after coming back; the five screens in the second
        // loop must not.
        for (Class<? extends Activity> guide : List.of(MagicFluids3DWatchFaceFirstTimeGuide.class,
                MagicFluids3DWatchFaceFrameGuide.class)) {
            Host.leaveAndReturn(guide, true);
        }
        for (Class<? extends Activity> screen : List.of(MagicFluids3DWatchFaceDeviceList.class, MagicFluids3DWatchFaceHome.class,
                MagicFluids3DWatchFirstTime.class, MagicFluids3DWatchFaceSettings.class, MagicFluids3DWatchFaceFAQs.class)) {
            Host.leaveAndReturn(screen, false);
        }
    }
}
