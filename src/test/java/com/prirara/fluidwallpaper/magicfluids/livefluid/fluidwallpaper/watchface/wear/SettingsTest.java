/*
 * Checks the settings screen: that each button starts the expected intent, and that leaving tries
 * an interstitial ad before closing. AdSettings test mode decides whether ads fill; because it is
 * static, the @After hook turns it off so later tests start with no fill.
 */
package com.prirara.fluidwallpaper.magicfluids.livefluid.fluidwallpaper.watchface.wear;

import static com.prirara.fluidwallpaper.magicfluids.livefluid.fluidwallpaper.watchface.wear.Host.idle;
import static com.prirara.fluidwallpaper.magicfluids.livefluid.fluidwallpaper.watchface.wear.Host.pressBack;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.facebook.ads.AdSettings;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @After
    public void noFill() {
        AdSettings.setTestMode(false);
    }

    /**
     * Returns the intent the click started; the callers chain on it, so a button that starts
     * nothing fails with a NullPointerException.
     */
    private static Intent tap(AppSettings settings, int button) {
        settings.findViewById(button).performClick();
        return shadowOf(settings).getNextStartedActivity();
    }

    @Test
    public void eachButtonDoesWhatItsListenerSays() {
        AppSettings settings = Robolectric.buildActivity(AppSettings.class).setup().get();
        // Rate and update both open the store page of this app's own package name.
        String store = "market://details?id=" + settings.getPackageName();
        assertEquals(store, tap(settings, R.id.btn_rateus).getDataString());
        assertEquals(store, tap(settings, R.id.btn_update).getDataString());
        assertEquals(FAQ3DEarthWF.class.getName(), tap(settings, R.id.btn_faq).getComponent().getClassName());
        Intent chooser = tap(settings, R.id.btn_friends);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the share intent in EXTRA_INTENT, and its text must contain the app
        // name.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(settings.getString(R.string.app_name)));
        assertEquals(InstallationGuides.class.getName(), tap(settings, R.id.btn_install_guide).getComponent().getClassName());
        assertEquals(WatchGuides.class.getName(), tap(settings, R.id.btn_watchguide).getComponent().getClassName());
        assertEquals("https://publisher.example/", tap(settings, R.id.btn_privacy).getDataString());
    }

    @Test
    public void backTriesAnInterstitialThenCloses() {
        // Test mode is off, so the ad does not fill: back shows the progress dialog, and once the
        // looper runs, the dialog closes and the screen finishes.
        AppSettings noFill = Robolectric.buildActivity(AppSettings.class).setup().get();
        pressBack(noFill);
        assertTrue(noFill.progressDialog.isShowing());
        idle();
        assertTrue(noFill.isFinishing());
        assertFalse(noFill.progressDialog.isShowing());

        // With fill, the back button leaves the screen open at first; it finishes only after idle
        // runs the posted ad work.
        AdSettings.setTestMode(true);
        AppSettings fill = Robolectric.buildActivity(AppSettings.class).setup().get();
        fill.findViewById(R.id.btn_back).performClick();
        assertFalse(fill.isFinishing());
        idle();
        assertTrue(fill.isFinishing());
    }
}
