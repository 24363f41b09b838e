/*
 * Runs a two-page install guide. A ViewPager2 pages through two fixed layouts given to
 * GuidePagerAdapter, and a TabLayoutMediator keeps a TabLayout in step with it. The screen keeps
 * the display on while in the foreground, adding the flag in onCreate and onResume and clearing it
 * in onStop and onDestroy. A banner ad is rebuilt on every onResume and released in onDestroy. The
 * on-screen back button goes through the dispatcher to an ActivityBackCallback tagged 2, while an
 * onBackPressed override simply finishes.
 */
package com.prirara.fluidwallpaper.magicfluids.livefluid.fluidwallpaper.watchface.wear;

import strategy.TabConfigStrategy;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Arrays;
import java.util.List;

import app.listeners.ActivityBackCallback;
import app.listeners.AdLoadListener;
import app.listeners.GuidePagerAdapter;

public class InstallationGuides extends AppCompatActivity implements View.OnClickListener {
    public static final int INITIAL_PAGE = 0;
    public ViewPager2 pager;
    public TabLayout tabLayout;
    public LinearLayout adLayout;
    public AdView bannerAdView;
    public LinearLayout adloading;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_installtionguide);
        Log.e("===Spalash===", "==");
        findViewById(R.id.btn_back).setOnClickListener(this);
        // Turns on Firebase Analytics collection; this setting applies to the whole app, not only
        // to this screen.
        FirebaseAnalytics.getInstance(this).setAnalyticsCollectionEnabled(true);
        // onResume adds the flag again after onStop clears it; onDestroy clears it too.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        adloading = findViewById(R.id.adloading);
        adloading.setVisibility(View.VISIBLE);
        adLayout = findViewById(R.id.adlayout);
        adLayout.setVisibility(View.GONE);
        pager = findViewById(R.id.viewPager);
        tabLayout = findViewById(R.id.indicator);
        // Each entry is one page layout; with these two the pager has two pages, so the mediator
        // creates two tabs.
        List<Integer> layouts = Arrays.asList(R.layout.viewpager_page1, R.layout.viewpager_page2);
        try {
            AudienceNetworkAds.initialize(this);
            loadBannerAd();
        } catch (Exception e) {
        }
        GuidePagerAdapter adapter = new GuidePagerAdapter(layouts);
        pager.setAdapter(adapter);
        // attach must come after setAdapter, because TabLayoutMediator needs the pager's adapter
        // when it attaches; it then builds one tab per page and lets TabConfigStrategy configure
        // each tab.
        new TabLayoutMediator(tabLayout, pager, new TabConfigStrategy(21)).attach();
        ActivityBackCallback dispatcherCallback = new ActivityBackCallback(InstallationGuides.this, 2);
        getOnBackPressedDispatcher().addCallback(this, dispatcherCallback);
    }

    @Override
    public final void onBackPressed() {
        finish();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_back) {
            getOnBackPressedDispatcher().onBackPressed();
            overridePendingTransition(R.anim.slide_in_app_reverse, R.anim.slide_out_app_reverse);
        }
    }

    public final void loadBannerAd() {
        try {
            AudienceNetworkAds.initialize(this);
            // Destroying the previous banner first means repeated onResume calls leave only one
            // live AdView.
            if (bannerAdView != null) {
                bannerAdView.destroy();
            }
            bannerAdView = new AdView(this, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
            adLayout.removeAllViews();
            adLayout.addView(bannerAdView);

            // The number 5 identifies this screen to AdLoadListener.
            AdLoadListener adListener = new AdLoadListener(InstallationGuides.this,5);

            // Request an ad
            bannerAdView.loadAd(bannerAdView.buildLoadAdConfig().withAdListener(adListener).build());
        } catch (Exception e) {
        }
    }

    @Override
    public final void onStop() {
        // Once the screen is no longer visible it stops holding the display on.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onStop();
    }

    @Override
    public final void onDestroy() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (bannerAdView != null) {
            bannerAdView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        loadBannerAd();
    }
}
