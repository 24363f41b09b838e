/*
 * Shows a guide screen with a title, a back button and a banner ad, and keeps the display awake
 * while the screen is visible. onCreate sets up the views, starts the loading placeholder visible
 * with the ad container hidden, then starts the ad SDK and loads a banner. onResume loads the
 * banner again. The keep-screen-on flag is added in onCreate and onResume and cleared in onStop
 * and onDestroy. Back presses from the button go through the activity's back dispatcher, where an
 * ActivityBackCallback is registered.
 */
package com.prirara.fluidwallpaper.magicfluids.livefluid.fluidwallpaper.watchface.wear;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.listeners.ActivityBackCallback;
import app.listeners.AdLoadListener;

public class WatchGuides extends AppCompatActivity implements View.OnClickListener {
    /**
     * Stays null until loadBannerAd gets past creating a view, which is why onDestroy checks it
     * before destroying.
     */
    public AdView adView = null;
    public LinearLayout loadingView;
    public LinearLayout adContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_watchguide);

        Log.e("===Spalash===", "==");
        ImageButton backButton = findViewById(R.id.btn_back);
        backButton.setOnClickListener(this);

        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        mFirebaseAnalytics.setAnalyticsCollectionEnabled(true);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        TextView galleryTitle = findViewById(R.id.gallery_title);
        galleryTitle.setText("Set as Current Watch face");

        loadingView = findViewById(R.id.adloading);
        loadingView.setVisibility(View.VISIBLE);
        adContainer = findViewById(R.id.adlayout);
        adContainer.setVisibility(View.GONE);

        // Any exception from starting the SDK or from the first load is dropped, so the screen
        // still opens without an ad.
        try {
            AudienceNetworkAds.initialize(this);
            loadBannerAd();
        } catch (Exception e) {
        }

        // Registered with this activity as lifecycle owner, so the dispatcher drops the callback
        // when the activity is destroyed.
        ActivityBackCallback listener = new ActivityBackCallback(this, 5);
        getOnBackPressedDispatcher().addCallback(this, listener);
    }

    @Override
    public void onStop() {
        // Cleared so the display may sleep once the screen is hidden; onResume adds the flag
        // again.
        WatchGuides.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onStop();
    }

    @Override
    public void onDestroy() {
        WatchGuides.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The AdView is released here because nothing else owns it after the activity ends.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        loadBannerAd();
    }

    /**
     * Runs after onCreate and again on every onResume; each call destroys the previous AdView
     * before making a new one, so at most one banner is live. Exceptions are dropped, and adView
     * may already hold a destroyed view if a later step throws.
     */
    public void loadBannerAd() {
        try {
            AudienceNetworkAds.initialize(this);
            if (adView != null) {
                adView.destroy();
            }
            adView = new AdView(this, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
            // Removes the old, destroyed banner so the container holds only the new one.
            adContainer.removeAllViews();
            adContainer.addView(adView);

            AdLoadListener listener = new AdLoadListener(this, 6);
            adView.loadAd(
                    adView.buildLoadAdConfig()
                            .withAdListener(listener)
                            .build());
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                // Sent through the dispatcher so the callback registered in onCreate handles the
                // button like a system back press.
                getOnBackPressedDispatcher().onBackPressed();
                overridePendingTransition(R.anim.slide_in_app_reverse, R.anim.slide_out_app_reverse);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Ends the activity directly.
        finish();
    }
}
