/*
 * Shows a two-page introduction in a ViewPager2 whose tab indicator is kept in step by a
 * TabLayoutMediator, with a banner ad below and analytics collection turned on. The screen stays
 * on while the activity is visible: the flag is set in onCreate and onResume and cleared in onStop
 * and onDestroy. The next button's behaviour comes from ButtonClickListener. btn_back goes through
 * the OnBackPressedDispatcher, while the overridden onBackPressed simply finishes.
 */
package com.prirara.fluidwallpaper.magicfluids.livefluid.fluidwallpaper.watchface.wear.activity;

import listeners.ButtonClickListener;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.prirara.fluidwallpaper.magicfluids.livefluid.fluidwallpaper.watchface.wear.R;

import java.util.Arrays;
import java.util.List;

import common.BackPressedCallback;
import common.BannerAdListener;

import app.listeners.GuidePagerAdapter;
import strategy.TabConfigStrategy;

public class MagicFluids3DWatchFaceFirstTimeGuide extends AppCompatActivity implements View.OnClickListener {

    public static final int INITIAL_STATE = 0;

    /**
     * Holds one page per layout id in pageLayouts; the tabs mirror its pages.
     */
    public ViewPager2 pager;
    public TabLayout tabLayout;
    public AppCompatButton nextButton;
    public LinearLayout loadingLayout;
    public AdView adView;
    public LinearLayout adContainer;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super . onCreate ( savedInstanceState);

        // The layout has to be set before any findViewById call below.
        setContentView(R.layout.watchface_activity_guide);
        Log.e("===Spalash===", "==");

        ImageButton btnBack = findViewById(R.id.btn_back);
        btnBack.setOnClickListener(this);

        // Turns analytics collection on each time this screen is created.
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(this);
        analytics.setAnalyticsCollectionEnabled(true);

        // onStop clears the flag, and onResume adds it again when the activity returns from the
        // background.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Initialize UI components
        this.loadingLayout =  findViewById(R.id.shimmer_view_container);
        // The placeholder is shown and the ad container hidden until something else changes them.
        loadingLayout.setVisibility(View.VISIBLE);

        adContainer =  findViewById(R.id.adContainer);
        adContainer.setVisibility(View.GONE);

        nextButton =  findViewById(R.id.btn_next);
        pager =  findViewById(R.id.container);
        tabLayout =  findViewById(R.id.tablayout);

        // The order in this list is the order of the pages and of their tabs.
        final List<Integer> pageLayouts = Arrays.asList(
                R.layout.watchface_slide_first,
                R.layout.watchface_slide_second
        );

        // An SDK failure is swallowed, so the pager and buttons below are still set up.
        try {
            AudienceNetworkAds.initialize(this);
            loadBannerAd();
        } catch (Exception ignored) {
        }

        GuidePagerAdapter pagerAdapter = new GuidePagerAdapter(pageLayouts);
        pager.setAdapter(pagerAdapter);
        // The adapter must be set before attach, because TabLayoutMediator needs the pager's
        // adapter to build one tab per page; here that makes two tabs.
        TabLayoutMediator mediator = new TabLayoutMediator(tabLayout, pager, new TabConfigStrategy(0));
        mediator.attach();

        // The listener is given this activity, so it can move the pager or leave the screen.
        nextButton.setOnClickListener(new ButtonClickListener(this, 1));

        OnBackPressedCallback callback = new BackPressedCallback(this, 5);
        getOnBackPressedDispatcher().addCallback(this, callback);

    }

    /**
     * Destroys any current AdView, clears the container, and then attaches and loads a new banner.
     * Called from both onCreate and onResume, so a fresh launch builds two banners and destroys
     * the first at once. Any exception is swallowed.
     */
    public final void loadBannerAd() {
        // Initialize the AdView
        try {
            AudienceNetworkAds.initialize(this);
            if (adView != null) {
                adView.destroy();
            }
            adView = new AdView(this, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);

            adContainer.removeAllViews();

            // Add the AdView to your layout
            adContainer.addView(adView);
            BannerAdListener bannerAdListener = new BannerAdListener(this, 4);

            // Load an ad into the AdView
            adView.loadAd(adView.buildLoadAdConfig()
                    .withAdListener(bannerAdListener)
                    .build());
        } catch (Exception ignored) {
        }
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Sends the tap through the dispatcher, so the registered BackPressedCallback can handle
        // it, and then applies the slide animation.
        if (id == R.id.btn_back) {
            getOnBackPressedDispatcher().onBackPressed();
            overridePendingTransition(R.anim.slide_out_left_in, R.anim.slide_out_left_out);
        }
    }

    @Override
    public final void onBackPressed() {

        this.finish();
    }

    @Override
    public final void onStop() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super . onStop();
    }

    @Override
    public final void onDestroy() {
        // Clears the flag again at teardown and releases the banner before super.onDestroy.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        if (adView != null) {
            adView.destroy();
        }

        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super . onResume();
        // Sets the flag again after onStop cleared it, and rebuilds the banner.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        loadBannerAd();
    }

}
