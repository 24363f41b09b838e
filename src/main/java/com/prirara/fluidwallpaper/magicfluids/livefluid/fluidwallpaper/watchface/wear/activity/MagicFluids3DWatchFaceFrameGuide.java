/*
 * Shows a swipeable carousel of five frame images with a page indicator, two buttons, a banner ad
 * and a preloaded interstitial. onCreate resets MyApp.counter, builds a loading dialog that only
 * code can dismiss, and hooks up the carousel, its page listener and both button listeners.
 * dismissLoadingDialog and isNetworkAvailable are helpers that other code calls with this
 * activity. The screen stays on between onCreate or onResume and onStop or onDestroy, and both ads
 * are released in onDestroy.
 */
package com.prirara.fluidwallpaper.magicfluids.livefluid.fluidwallpaper.watchface.wear.activity;

import paging.PageChangeListener;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.google.android.material.button.MaterialButton;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.prirara.fluidwallpaper.magicfluids.livefluid.fluidwallpaper.watchface.wear.MyApp;
import com.prirara.fluidwallpaper.magicfluids.livefluid.fluidwallpaper.watchface.wear.R;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;

import java.util.ArrayList;

import common.BannerAdListener;

import callbacks.ClickListener;
import listeners.InterstitialCallback;

import adapters.BannerAdapter;

import models.BannerItem;

public class MagicFluids3DWatchFaceFrameGuide extends AppCompatActivity {

    /**
     * Starts invisible; the page listener and click handlers, which get this activity, decide when
     * it shows.
     */
    public MaterialButton nextButton;
    /**
     * Starts visible, and it is bound to the btn_next id, not frame_btn_next.
     */
    public Button startButton;
    public LinearLayout loadingLayout;
    /**
     * Built once in onCreate; dismissLoadingDialog closes it only while the window is still
     * attached.
     */
    public Dialog loadingDialog;
    public AdView adView;
    public InterstitialAd interstitialAd;
    public LinearLayout adContainer;
    public Banner banner;

    @Override
    public final void onBackPressed() {
        this.finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super . onCreate ( savedInstanceState);

        setContentView(R.layout.watchface_activity_guide_screen);
        Log.e("===Spalash===", "==");
        // Resets the app-wide counter each time this screen is created.
        MyApp.counter = 0;

        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(this);
        analytics.setAnalyticsCollectionEnabled(true);

        // No title, a transparent background, and no dismissal by an outside touch or by back, so
        // only code can close it.
        loadingDialog = new Dialog(this);
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loadingDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        loadingDialog.setContentView(R.layout.watchface_dialog_loading_ads_interstitial);
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(false);

        // onStop clears the flag, and onResume adds it again when the activity returns from the
        // background.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);


        // The placeholder is shown and the ad container hidden until something else changes them.
        this.loadingLayout =  findViewById(R.id.shimmer_view_container);
        loadingLayout.setVisibility(View.VISIBLE);

        this.adContainer = findViewById(R.id.adContainer);
        adContainer.setVisibility(View.GONE);

        // The two buttons start in opposite states, nextButton invisible but still taking up
        // layout space and startButton visible.
        this.nextButton = findViewById(R.id.frame_btn_next);
        nextButton.setVisibility(View.INVISIBLE);

        this.startButton = findViewById(R.id.btn_next);
        startButton.setVisibility(View.VISIBLE);

        // One try block covers both ads, so an SDK failure skips the ad steps after it but not the
        // carousel setup.
        try {
            AudienceNetworkAds.initialize(this);
            loadBannerAd();
            // The interstitial is requested now so it can be ready before it is needed; onDestroy
            // releases it.
            interstitialAd = new InterstitialAd(this, "YOUR_INTERSTITIAL_PLACEMENT_ID");
            interstitialAd.loadAd(
                    interstitialAd.buildLoadAdConfig()
                            .withAdListener(new InterstitialCallback(1))
                            .build());
        }
        catch (Exception ignored)
        {
        }
        banner = findViewById(R.id.banner);

        // Add the frame images
        ArrayList<BannerItem> list_bannerview = new ArrayList<>();
        // These five items are the carousel pages, indexed 0 to 4 in the order added.
        list_bannerview.add(new BannerItem(R.drawable.watchface_frame1));
        list_bannerview.add(new BannerItem(R.drawable.watchface_frame2));
        list_bannerview.add(new BannerItem(R.drawable.watchface_frame3));
        list_bannerview.add(new BannerItem(R.drawable.watchface_frame4));
        list_bannerview.add(new BannerItem(R.drawable.watchface_frame5));

        // Start at the first image
        BannerAdapter adapter = new BannerAdapter(list_bannerview);
        // The lifecycle observer ties the carousel to this activity's lifecycle. setCurrentItem(0)
        // shows frame1 first, and the page listener gets this activity so it can react as pages
        // change.
        banner.setAdapter(adapter).setCurrentItem(0).addBannerLifecycleObserver(this)
                .setIndicator(new RectangleIndicator(this))
                .addOnPageChangeListener(new PageChangeListener(this, 16));

        // Both buttons share one listener class; the second argument decides which action it
        // takes.
        startButton.setOnClickListener(new ClickListener(this, 0));
        nextButton.setOnClickListener(new ClickListener(this, 1));
    }


    @Override
    public final void onStop() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super . onStop();
    }

    @Override
    public final void onDestroy() {
        // Clears keep-screen-on and then releases both ads before super.onDestroy.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        if (adView != null) {
            adView.destroy();
        }
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }

        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super . onResume();
        // Sets keep-screen-on again after onStop and rebuilds the banner.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        loadBannerAd();
    }
    /**
     * Destroys any current AdView, clears the container, and then attaches and loads a new banner.
     * A fresh launch runs this method twice, from onCreate and from onResume. Any exception is
     * swallowed.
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
            BannerAdListener bannerAdListener = new BannerAdListener(this, 5);

            // Load an ad into the AdView
            adView.loadAd(adView.buildLoadAdConfig()
                    .withAdListener(bannerAdListener)
                    .build());
        } catch (Exception ignored) {
        }
    }

    /**
     * Static so callbacks holding only the activity can call it. It dismisses only when the dialog
     * exists and is showing, and when the activity's decor view still has a window token.
     * Dismissing after the window has been detached can throw, for example once the activity is
     * finishing.
     */
    public static void dismissLoadingDialog(MagicFluids3DWatchFaceFrameGuide activity) {
        if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
            Window window = activity.getWindow();
            if (window != null && window.getDecorView().getWindowToken() != null) {
                activity.loadingDialog.dismiss();
            }
        }
    }

    /**
     * Returns true only when there is an active network whose capabilities include both INTERNET
     * and VALIDATED. A missing ConnectivityManager, no active network or null capabilities all
     * give false. For example, Wi-Fi that is connected but has not passed validation returns
     * false.
     */
    public final boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            Network network = connectivityManager.getActiveNetwork();
            if (network != null) {
                NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(network);
                return capabilities != null &&
                        capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                        capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
            }
        }
        return false;
    }
}
