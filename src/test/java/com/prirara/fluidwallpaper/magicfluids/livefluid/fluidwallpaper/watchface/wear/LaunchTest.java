/*
 * Drives the three start screens through Robolectric: the splash, the first-run guide and the
 * start guide, checking which screen each opens next and when it finishes. Each test builds its
 * activity, acts as the user would with clicks or the back key, and reads the next started intent
 * off the shadow activity. The splash test depends on order: its first build takes the first-run
 * path and a second build in the same test takes the later path, so the first launch must leave
 * behind state that the second one reads.
 */
package com.prirara.fluidwallpaper.magicfluids.livefluid.fluidwallpaper.watchface.wear;

import static com.prirara.fluidwallpaper.magicfluids.livefluid.fluidwallpaper.watchface.wear.Host.idle;
import static com.prirara.fluidwallpaper.magicfluids.livefluid.fluidwallpaper.watchface.wear.Host.pressBack;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.youth.banner.indicator.RectangleIndicator;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    /**
     * getNextStartedActivity removes the intent it returns, so two calls in a row read two
     * different starts; when nothing was started it returns null and this line throws a
     * NullPointerException.
     */
    static String next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void splashFadesInThenOpensTheFirstRunGuideOnceAndTheStartGuideLater() {
        // Alpha is read right after resume, before the paused main looper runs any delayed work,
        // so it still holds the fade's start value of 0.
        A3DEarthWFSpalsh first = Robolectric.buildActivity(A3DEarthWFSpalsh.class).create().start().resume().get();
        View splash = first.findViewById(R.id.lnr_main);
        assertEquals(0f, splash.getAlpha(), 0f);
        assertNull(shadowOf(first).getNextStartedActivity());
        // Advancing the main looper by 2100 ms runs both the fade and the delayed launch, so both
        // must be scheduled to end within 2.1 seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertEquals(1f, splash.getAlpha(), 0f);
        assertEquals(A3DEarthWFFirstGuide.class.getName(), next(first));
        assertTrue(first.isFinishing());

        // Same activity built again in the same test; it now opens the start guide because the
        // first run already happened.
        A3DEarthWFSpalsh later = Robolectric.buildActivity(A3DEarthWFSpalsh.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertEquals(A3DEarthWFGuide.class.getName(), next(later));
    }

    @Test
    public void firstRunGuideShowsTwoPagesAndApplyOpensTheHome() {
        A3DEarthWFFirstGuide guide = Robolectric.buildActivity(A3DEarthWFFirstGuide.class).setup().get();
        assertEquals(2, ((ViewPager2) guide.findViewById(R.id.viewPager)).getAdapter().getItemCount());
        assertEquals(2, ((TabLayout) guide.findViewById(R.id.indicator)).getTabCount());
        // One click both starts the home screen and shows a toast, and both effects are checked.
        guide.applyButton.performClick();
        assertEquals(A3DEarthWFHomeApp.class.getName(), next(guide));
        assertEquals("Please selecet your phone to apply our watchface to your smart watch", ShadowToast.getTextOfLatestToast());
        guide.findViewById(R.id.btn_back).performClick();
        assertTrue(guide.isFinishing());
    }

    @Test
    public void startGuideShowsSkipOnceThePictureChangesAndBothButtonsGoHome() {
        A3DEarthWFGuide guide = Robolectric.buildActivity(A3DEarthWFGuide.class).setup().get();
        assertEquals(3, guide.banner.getRealCount());
        assertTrue(guide.banner.getIndicator() instanceof RectangleIndicator);
        assertEquals(View.INVISIBLE, guide.skipButton.getVisibility());
        // Moving the banner one page on and idling lets its page-change callback run; only after
        // that is the skip button visible.
        guide.banner.setCurrentItem(guide.banner.getCurrentItem() + 1);
        idle();
        assertEquals(View.VISIBLE, guide.skipButton.getVisibility());

        guide.applyButton.performClick();
        assertEquals(A3DEarthWFHomeApp.class.getName(), next(guide));
        // Toasts are cleared so the null check below sees only what the skip click shows: skip
        // must open the home screen without any toast.
        ShadowToast.reset();
        guide.skipButton.performClick();
        assertEquals(A3DEarthWFHomeApp.class.getName(), next(guide));
        assertNull(ShadowToast.getTextOfLatestToast());
        pressBack(guide);
        assertTrue(guide.isFinishing());
    }
}
