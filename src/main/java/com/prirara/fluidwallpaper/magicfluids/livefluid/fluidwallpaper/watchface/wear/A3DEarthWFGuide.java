/*
 * Shows the start guide: a paged carousel of BannerRepository items with a rectangle indicator, a
 * visible apply button, a hidden skip button and an Audience Network banner ad. onCreate binds the
 * views and carousel and calls loadAd; onResume calls it again, and each call destroys the
 * previous ad view. Both buttons share GuideClickListener, told apart by the int 0 or 1. The
 * keep-screen-on flag is added on create and resume and cleared on stop, and onDestroy also
 * releases the ad view.
 */
package com.prirara.fluidwallpaper.magicfluids.livefluid.fluidwallpaper.watchface.wear;

import paging.PageChangeListener;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;

import java.util.ArrayList;

import app.listeners.AdLoadListener;
import listeners.GuideClickListener;

import adapters.BannerAdapter;

import repository.BannerRepository;

public class A3DEarthWFGuide extends AppCompatActivity {
    public Banner banner;
    public Button applyButton, skipButton;

    @SuppressLint("MissingInflatedId")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        Log.e("===Spalash===","==");


        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        mFirebaseAnalytics.setAnalyticsCollectionEnabled(true);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);


        adLoading = findViewById(R.id.adloading);
        adLoading.setVisibility(View.VISIBLE);
        adLayout = findViewById(R.id.adlayout);
        adLayout.setVisibility(View.GONE);
        skipButton = findViewById(R.id.btnskip);
        // An INVISIBLE view still takes up layout space but receives no touches, so the skip
        // listener only fires once something makes the button visible.
        skipButton.setVisibility(View.INVISIBLE);
        applyButton = findViewById(R.id.applyButton);
        applyButton.setVisibility(View.VISIBLE);
        banner = findViewById(R.id.homebanner);

        // Get the list of banners from the repository
        ArrayList bannerList = BannerRepository.getBanners();

        // Set up the banner with the adapter
        banner.setAdapter(new BannerAdapter(bannerList))
                .setCurrentItem(0)
                .addBannerLifecycleObserver(this)
                .setIndicator(new RectangleIndicator(this))
                .addOnPageChangeListener(new PageChangeListener(this,16));

        // Load ads
        loadAd();

        // Set up button click listeners
        applyButton.setOnClickListener(new GuideClickListener(this,0));
        skipButton.setOnClickListener(new GuideClickListener(this,1));

    }
    @Override
    public final void onBackPressed() {
        // No super call, so back simply finishes this activity.
        finish();
    }

    public LinearLayout adLoading,adLayout;
    public AdView adView;
    public final void loadAd() {


        try {
            AudienceNetworkAds.initialize(this);
            if (adView != null) {
                adView.destroy();
            }
            adView = new com.facebook.ads.AdView(this, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
            adLayout.removeAllViews();
            adLayout.addView(adView);
            // Same load sequence as the other screens, but here the listener is constructed with
            // 1.
            AdLoadListener adLoadListener = new AdLoadListener(this,1);
            AdView.AdViewLoadConfig adLoadConfig = adView.buildLoadAdConfig().withAdListener(adLoadListener).build();
            adView.loadAd(adLoadConfig);
        } catch (Exception e) {

        }
    }



    /**
     * onResume adds the flag again when the screen comes back after a stop.
     */
    @Override
    public final void onStop() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        super.onStop();
    }

    @Override
    public final void onResume() {
        super.onResume();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        loadAd();

    }
    @Override
    public final void onDestroy() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        if(adView != null){
            adView.destroy();
        }
        super.onDestroy();

    }


}
