/*
 * Shows a two-page swipeable guide with a tab-strip indicator and an Audience Network banner, and
 * opens A3DEarthWFHomeApp when the apply button is tapped. onCreate binds the views, builds and
 * loads one banner itself, and then calls loadAd, which replaces that banner. onResume calls
 * loadAd again, and each call destroys the ad view from the call before. The keep-screen-on window
 * flag is added in onCreate and onResume and cleared in onStop and onDestroy.
 */
package com.prirara.fluidwallpaper.magicfluids.livefluid.fluidwallpaper.watchface.wear;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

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

import java.util.Arrays;
import java.util.List;

import app.listeners.ActivityBackCallback;
import app.listeners.AdLoadListener;
import app.listeners.GuidePagerAdapter;

public class A3DEarthWFFirstGuide extends AppCompatActivity implements View.OnClickListener {
    public ViewPager2 viewPager;
    public TabLayout tabLayout;
    public AppCompatButton applyButton;
    /**
     * Passed as the int argument to both AdLoadListener and ActivityBackCallback.
     */
    public static final int NO_FLAGS = 0;
    @Override
    public final void onResume() {
        super.onResume();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        loadAd();

    }
    /**
     * Replaces the current banner: destroys any previous adView, builds a new one, makes it the
     * only child of adLayout, then loads it with an AdLoadListener attached through the load
     * config. Any exception is caught and dropped, which can leave adLayout empty or holding an
     * unloaded view.
     */
    public final void loadAd() {
        try {
            AudienceNetworkAds.initialize(this);
            if (adView != null) {
                adView.destroy();
            }
            adView = new com.facebook.ads.AdView(this, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
            // Removing the old children first keeps at most one banner in adLayout; without it
            // each reload would stack another ad view, including the one onCreate added directly.
            adLayout.removeAllViews();
            adLayout.addView(adView);
            AdLoadListener adLoadListener = new AdLoadListener(this, NO_FLAGS);
            AdView.AdViewLoadConfig adLoadConfig = adView.buildLoadAdConfig().withAdListener(adLoadListener).build();
            adView.loadAd(adLoadConfig);
        } catch (Exception e) {

        }
    }
    @Override
    public final void onStop() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        super.onStop();
    }
    @Override
    public void onClick(View v) {

        // Only the back button is handled; it goes through the dispatcher so enabled callbacks,
        // such as the one registered in onCreate, receive it, then the reverse slide animations
        // play.
        if (v.getId() == R.id.btn_back) {
            getOnBackPressedDispatcher().onBackPressed();
            overridePendingTransition(R.anim.slide_in_app_reverse, R.anim.slide_out_app_reverse);
        }
    }

    /**
     * adLoading starts visible and adLayout gone; both are public, so classes given this activity
     * can reach them.
     */
    public LinearLayout adLoading, adLayout;
    public com.facebook.ads.AdView adView;
    @SuppressLint({"MissingInflatedId", "SourceLockedOrientationActivity"})
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_firstguide);
        Log.e("===Spalash===", "==");
        findViewById(R.id.btn_back).setOnClickListener(this);

        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        mFirebaseAnalytics.setAnalyticsCollectionEnabled(true);


        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        adLoading = findViewById(R.id.adloading);
        adLoading.setVisibility(View.VISIBLE);
        adLayout = findViewById(R.id.adlayout);
        adLayout.setVisibility(View.GONE);
        applyButton = findViewById(R.id.applyButton);
        viewPager = findViewById(R.id.viewPager);
        tabLayout = findViewById(R.id.indicator);

        // Layouts of the two guide pages

        List<Integer> layouts = Arrays.asList(
                R.layout.viewpager_page1,
                R.layout.viewpager_page2
        );

        // This first banner is loaded with no listener; the loadAd call below destroys it and
        // clears it from adLayout.
        try {
            AudienceNetworkAds.initialize(this);
            adView = new AdView(this, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
            adLayout.addView(adView);
            adView.loadAd();
        } catch (Exception e) {

        }


        GuidePagerAdapter adapter = new GuidePagerAdapter(layouts);
        viewPager.setAdapter(adapter);
        // Gives every page's tab the same selectable drawable so the tab strip works as a page
        // indicator; attach needs the adapter already set on the ViewPager2, so it must follow
        // setAdapter.
        new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> {
            tab.setIcon(R.drawable.tab_indicator_selectable);  // Attach the indicator drawable

        }).attach();

        loadAd();
        // Set onClickListener for applyButton
        applyButton.setOnClickListener(view -> {
            // Navigate to the second activity
            Intent intent = new Intent(A3DEarthWFFirstGuide.this, A3DEarthWFHomeApp.class);

            // The activity is not finished here, so going back from the home screen returns to
            // this guide.
            Toast.makeText(this,"Please selecet your phone to apply our watchface to your smart watch",Toast.LENGTH_SHORT).show();
            startActivity(intent);
            overridePendingTransition(R.anim.slide_in_app, R.anim.slide_in_app_reverse);
        });


        // Tied to this activity's lifecycle, so the dispatcher drops the callback when the
        // activity is destroyed.
        OnBackPressedCallback callback = new ActivityBackCallback(this,NO_FLAGS);
        getOnBackPressedDispatcher().addCallback(this, callback);

    }
    @Override
    public final void onBackPressed() {
        // Does not call super, so a back press delivered through this method finishes directly
        // without consulting the dispatcher's callbacks.
        finish();
    }

    @Override
    public final void onDestroy() {
        // Clears the flag added in onCreate and onResume in case onStop did not run first.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        if(adView != null){
            adView.destroy();
        }
        super.onDestroy();
    }


}
