/*
 * Robolectric tests for the guide, FAQ and installation screens. They check titles and back
 * handling, the FAQ answers rendered from HTML, the installation pager's pages and tabs, and the
 * banner ad slot with and without an ad fill. They also check that screens survive leaving and
 * coming back. One test switches the ads test mode on, and the after-hook switches it off so later
 * tests get no filled ad.
 */
package com.prirara.fluidwallpaper.magicfluids.livefluid.fluidwallpaper.watchface.wear;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.prirara.fluidwallpaper.magicfluids.livefluid.fluidwallpaper.watchface.wear.Host.idle;
import static com.prirara.fluidwallpaper.magicfluids.livefluid.fluidwallpaper.watchface.wear.Host.leaveAndReturn;
import static com.prirara.fluidwallpaper.magicfluids.livefluid.fluidwallpaper.watchface.wear.Host.pressBack;
import static com.prirara.fluidwallpaper.magicfluids.livefluid.fluidwallpaper.watchface.wear.Host.text;

import android.app.Activity;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.facebook.ads.AdSettings;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GuideScreensTest {

    @After
    public void noFill() {
        AdSettings.setTestMode(false);
    }

    @Test
    public void watchGuideShowsItsTitleAndBothBacksCloseIt() {
        WatchGuides guide = Robolectric.buildActivity(WatchGuides.class).setup().get();
        assertEquals("Set as Current Watch face", text(guide, R.id.gallery_title));
        // Both the on-screen back button and the system back press must finish the screen, so each
        // is tried on a fresh instance.
        guide.findViewById(R.id.btn_back).performClick();
        assertTrue(guide.isFinishing());

        WatchGuides other = Robolectric.buildActivity(WatchGuides.class).setup().get();
        pressBack(other);
        assertTrue(other.isFinishing());
    }

    @Test
    public void faqFillsTheSevenAnswersFromHtml() {
        FAQ3DEarthWF faq = Robolectric.buildActivity(FAQ3DEarthWF.class).setup().get();
        assertEquals("FAQs", text(faq, R.id.gallery_title));
        int[] answers = {R.id.txt_question1, R.id.txt_question2, R.id.txt_question3, R.id.txt_question4,
                R.id.txt_question5, R.id.txt_question6, R.id.txt_question7};
        // Each answer must begin with a newline, be longer than 40 characters and contain no '<'.
        // The missing '<' shows the HTML markup was converted to text rather than shown raw.
        for (int id : answers) {
            String answer = text(faq, id);
            assertTrue(answer.startsWith("\n") && answer.length() > 40);
            assertFalse(answer.contains("<"));
        }
        // Question three's paragraphs must stay separated by a blank line after conversion.
        assertTrue(text(faq, R.id.txt_question3).contains("Wear OS 2.0 and above.\n\nCheck"));
    }

    @Test
    public void installationGuideShowsTwoPagesWithATabEachAndBackCloses() {
        InstallationGuides guide = Robolectric.buildActivity(InstallationGuides.class).setup().get();
        ViewPager2 pager = guide.findViewById(R.id.viewPager);
        // Two pages and one tab per page, so the tab count follows the adapter's item count.
        assertEquals(2, pager.getAdapter().getItemCount());
        assertEquals(2, ((TabLayout) guide.findViewById(R.id.indicator)).getTabCount());
        pressBack(guide);
        assertTrue(guide.isFinishing());
    }

    @Test
    public void bannerSlotFollowsTheAdAnswer() {
        // With test mode off no ad is served, so after idling both the loading view and the ad
        // layout must be hidden.
        Activity noFill = Robolectric.buildActivity(InstallationGuides.class).setup().get();
        idle();
        assertEquals(View.GONE, noFill.findViewById(R.id.adloading).getVisibility());
        assertEquals(View.GONE, noFill.findViewById(R.id.adlayout).getVisibility());

        AdSettings.setTestMode(true);
        Activity fill = Robolectric.buildActivity(FAQ3DEarthWF.class).setup().get();
        idle();
        assertEquals(View.GONE, fill.findViewById(R.id.adloading).getVisibility());
        assertEquals(View.VISIBLE, fill.findViewById(R.id.adlayout).getVisibility());
    }

    @Test
    public void screensComingBackReleaseTheirOldBannerAndGuidesKeepTheScreenOn() {
        // The flag is true for the four guide screens and false for the other three, matching the
        // test name's split between guides that keep the screen on and the other screens.
        for (Class<? extends Activity> guide : List.of(A3DEarthWFFirstGuide.class, A3DEarthWFGuide.class,
                WatchGuides.class, InstallationGuides.class)) {
            leaveAndReturn(guide, true);
        }
        for (Class<? extends Activity> screen : List.of(FAQ3DEarthWF.class, AppSettings.class, A3DEarthWFHomeApp.class)) {
            leaveAndReturn(screen, false);
        }
    }
}
