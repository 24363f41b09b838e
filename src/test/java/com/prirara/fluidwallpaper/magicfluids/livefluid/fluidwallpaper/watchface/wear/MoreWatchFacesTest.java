/*
 * Tests the screen that lists watch-face categories fetched over HTTP, and the per-category screen
 * it opens. Each test points the app at a MockWebServer, either the prepared one from
 * LocalApiServer.start or a bare one with queued answers, then runs the main looper until the
 * background answer shows on screen. The server sits in a field so the @After hook can shut it
 * down even when an assertion fails. RecyclerView rows exist only after a measure and layout pass,
 * which row forces before reading a holder.
 */
package com.prirara.fluidwallpaper.magicfluids.livefluid.fluidwallpaper.watchface.wear;

import static com.prirara.fluidwallpaper.magicfluids.livefluid.fluidwallpaper.watchface.wear.Host.pressBack;
import static com.prirara.fluidwallpaper.magicfluids.livefluid.fluidwallpaper.watchface.wear.Host.settle;
import static com.prirara.fluidwallpaper.magicfluids.livefluid.fluidwallpaper.watchface.wear.Host.text;
import static com.prirara.fluidwallpaper.magicfluids.livefluid.fluidwallpaper.watchface.wear.Host.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prirara.fluidwallpaper.magicfluids.livefluid.fluidwallpaper.watchface.wear.makeapi.CategoryModel;

import host.LocalApiServer;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MoreWatchFacesTest {
    private MockWebServer server;

    @After
    public void stopServer() throws Exception {
        // Skips shutdown for tests that never assigned a server.
        if (server != null) {
            server.shutdown();
        }
    }

    /**
     * The server must be running before setup, since the screen sends its request while being set
     * up; a GONE loading view is the sign that the answer was handled.
     */
    private MoreWatchAppA3DEarthWF loaded() throws Exception {
        server = LocalApiServer.start();
        MoreWatchAppA3DEarthWF more = Robolectric.buildActivity(MoreWatchAppA3DEarthWF.class).setup().get();
        waitFor(() -> more.loadingContainer.getVisibility() == View.GONE);
        return more;
    }

    private static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        // Without an explicit measure and layout nothing is bound, and
        // findViewHolderForAdapterPosition returns null; only rows that fall inside the 1080 by
        // 1920 box get holders.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void categoriesLoadInOrderWithAtMostTenItemsARow() throws Exception {
        MoreWatchAppA3DEarthWF more = loaded();
        assertEquals("More Watch Faces - (Ads)", text(more, R.id.gallery_title));
        assertEquals(View.VISIBLE, more.recycleViewContainer.getVisibility());
        assertEquals(2, more.categoryItems.size());
        assertEquals("Analog", ((CategoryModel) more.categoryItems.get(0)).getCategoryName());
        assertEquals("Digital", ((CategoryModel) more.categoryItems.get(1)).getCategoryName());
        View analog = row(more.categoryRecyclerView, 0).itemView;
        // The Analog category has 12 items, as the MoreOptions check further down shows, yet its
        // row adapter holds 10; Digital with 3 items shows all 3.
        assertEquals(10, ((RecyclerView) analog.findViewById(R.id.itemRecyclerView)).getAdapter().getItemCount());
        View digital = row(more.categoryRecyclerView, 1).itemView;
        assertEquals(3, ((RecyclerView) digital.findViewById(R.id.itemRecyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void failedAnswersKeepTheLoadingView() throws Exception {
        // A bare server with one queued 500 answer, so the screen receives an HTTP error instead
        // of category data.
        server = new MockWebServer();
        server.enqueue(new MockResponse().setResponseCode(500));
        LocalApiServer.pointAppAt(server);
        MoreWatchAppA3DEarthWF httpError = Robolectric.buildActivity(MoreWatchAppA3DEarthWF.class).setup().get();
        // The request count proves the call went out; settle then gives the posted failure
        // callback time to run, since the screen changes nothing visible on failure.
        waitFor(() -> server.getRequestCount() == 1);
        settle();
        assertEquals(View.VISIBLE, httpError.loadingContainer.getVisibility());
        assertEquals(View.GONE, httpError.recycleViewContainer.getVisibility());
        assertNull(httpError.categoryRecyclerView.getAdapter());

        // With the server shut, the next screen's request fails at the connection rather than with
        // an HTTP status.
        server.shutdown();
        MoreWatchAppA3DEarthWF offline = Robolectric.buildActivity(MoreWatchAppA3DEarthWF.class).setup().get();
        // The test waits until something is logged under the "item name" tag, taking that as the
        // sign the failure was handled.
        waitFor(() -> !ShadowLog.getLogsForTag("item name").isEmpty());
        assertEquals(View.VISIBLE, offline.loadingContainer.getVisibility());
        assertEquals(View.GONE, offline.recycleViewContainer.getVisibility());
    }

    @Test
    public void moreOpensTheWholeCategoryAndAnItemOpensItsStorePage() throws Exception {
        MoreWatchAppA3DEarthWF more = loaded();
        // The more button of the first row, the Analog category.
        row(more.categoryRecyclerView, 0).itemView.findViewById(R.id.btn_more).performClick();
        Intent intent = shadowOf(more).getNextStartedActivity();
        assertEquals(MoreOptions.class.getName(), intent.getComponent().getClassName());

        // The captured intent is passed on so MoreOptions receives the category's extras.
        MoreOptions options = Robolectric.buildActivity(MoreOptions.class, intent).setup().get();
        assertEquals("Analog Watch Faces", text(options, R.id.gallery_title));
        // 12 items laid out in 3 columns make 4 rows in the grid.
        assertEquals(12, options.recyclerView.getAdapter().getItemCount());
        assertEquals(3, ((GridLayoutManager) options.recyclerView.getLayoutManager()).getSpanCount());

        // Position 11 is the last of the 12 items; its click opens a view intent for that item's
        // store page.
        row(options.recyclerView, 11).itemView.performClick();
        Intent store = shadowOf(options).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.watchface.analog12",
                store.getDataString());

        pressBack(options);
        assertTrue(options.isFinishing());
        more.findViewById(R.id.btn_back).performClick();
        assertTrue(more.isFinishing());
    }

    @Test
    public void moreOptionsWithoutItemsClosesItself() throws Exception {
        // Built with no intent and so no items, MoreOptions finishes during setup.
        assertTrue(Robolectric.buildActivity(MoreOptions.class).setup().get().isFinishing());
    }
}
