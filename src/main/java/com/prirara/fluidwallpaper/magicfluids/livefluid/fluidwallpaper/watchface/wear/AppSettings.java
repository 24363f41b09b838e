/*
 * Builds a settings screen whose seven buttons each get a SettingsClickListener tagged with a
 * distinct index, plus a banner ad in a container that starts hidden while a loading view is
 * shown. loadBannerAd creates the banner from onCreate and again from every onResume, each time
 * destroying the previous AdView first, so bannerAdView holds at most one live banner. onCreate
 * also prepares an interstitial ad object and a full-screen loading dialog and keeps them in
 * fields; onDestroy releases both ad objects. The on-screen back button and system back both go
 * through the activity's back dispatcher, where a BackPressHandler is registered.
 */
package com.prirara.fluidwallpaper.magicfluids.livefluid.fluidwallpaper.watchface.wear;

import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import app.listeners.AdLoadListener;
import app.listeners.SettingsClickListener;
import app.listeners.BackPressHandler;
import dialogs.AlertBuilder;

public class AppSettings extends AppCompatActivity implements View.OnClickListener {
    public MaterialButton btnRateUs, btnPrivacy, btnFriends, btnFaq, btnInstallGuide, btnWatchGuide;
    public LinearLayout adLayout;
    public AdView bannerAdView;
    public InterstitialAd interstitialAd;
    public LinearLayout adloading;
    public AlertDialog progressDialog;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_settings);
        findViewById(R.id.btn_back).setOnClickListener(this);

        MaterialTextView pathTextView = findViewById(R.id.txt_path);
        MaterialTextView pathTextViewMusic = findViewById(R.id.txt_path_music);
        MaterialButton btnUpdate = findViewById(R.id.btn_update);
        btnRateUs = findViewById(R.id.btn_rateus);
        btnPrivacy = findViewById(R.id.btn_privacy);
        btnFriends = findViewById(R.id.btn_friends);
        btnFaq = findViewById(R.id.btn_faq);
        btnInstallGuide = findViewById(R.id.btn_install_guide);
        btnWatchGuide = findViewById(R.id.btn_watchguide);

        btnRateUs = findViewById(R.id.btn_rateus);
        adloading = findViewById(R.id.adloading);
        // Initial state before any banner arrives: the loading view is shown and the ad container
        // is gone.
        adloading.setVisibility(View.VISIBLE);
        adLayout = findViewById(R.id.adlayout);
        adLayout.setVisibility(View.GONE);
        // Ad setup sits in a try block so a failure in it does not stop the button listeners and
        // back handler below from being registered.
        try {
            AudienceNetworkAds.initialize(this);
            loadBannerAd();
            // This only builds the dialog and stores it in progressDialog; nothing here shows it.
            showLoadingDialog();
            interstitialAd = new InterstitialAd(this, "YOUR_INTERSTITIAL_PLACEMENT_ID");
        } catch (Exception e) {
        }
        // Each button gets its own SettingsClickListener holding this activity and an index from 0
        // to 6, so one listener class serves all seven buttons.
        btnRateUs.setOnClickListener(new SettingsClickListener(this, 0));
        btnUpdate.setOnClickListener(new SettingsClickListener(this, 1));
        btnFaq.setOnClickListener(new SettingsClickListener(this, 2));
        btnFriends.setOnClickListener(new SettingsClickListener(this, 3));
        btnInstallGuide.setOnClickListener(new SettingsClickListener(this, 4));
        btnWatchGuide.setOnClickListener(new SettingsClickListener(this, 5));
        btnPrivacy.setOnClickListener(new SettingsClickListener(this, 6));
        // Registering with this activity as the lifecycle owner ties the callback to the
        // activity's lifecycle, so the dispatcher removes it once the activity is destroyed.
        BackPressHandler callback = new BackPressHandler(this);
        getOnBackPressedDispatcher().addCallback(this, callback);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_back) {
            // The on-screen back button goes through the same dispatcher as system back, so the
            // registered BackPressHandler decides what happens; the reverse slide animation is
            // requested afterwards.
            getOnBackPressedDispatcher().onBackPressed();
            overridePendingTransition(R.anim.slide_in_app_reverse, R.anim.slide_out_app_reverse);
        }
    }

    public final void showLoadingDialog() {
        // With a null root the layout's own root width and height are not applied; the window size
        // set below is what makes the dialog fill the screen.
        View view = LayoutInflater.from(AppSettings.this).inflate(R.layout.act_loading_screen, null);
        progressDialog = new AlertBuilder(AppSettings.this, R.style.FullScreenDialogTheme).setView(view).build().create();
        // getWindow can return null, and then the styling is skipped; otherwise the dialog is
        // sized to match the screen, given a dark background and centred.
        if (progressDialog.getWindow() != null) {
            Log.e("===ADS ", "===aDs===");
            progressDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.background_dark);
            progressDialog.getWindow().setGravity(Gravity.CENTER);
        }
    }

    public final void loadBannerAd() {
        // Called from onCreate and again from every onResume, so on first launch it runs twice in
        // a row: the second call destroys the AdView made by the first before creating a new one.
        try {
            AudienceNetworkAds.initialize(this);
            if (bannerAdView != null) {
                bannerAdView.destroy();
            }
            bannerAdView = new AdView(this, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
            // Clearing the container first keeps exactly one AdView in it, the one now held in
            // bannerAdView.
            adLayout.removeAllViews();
            adLayout.addView(bannerAdView);

            // The listener receives this activity and the number 3; FAQ3DEarthWF and
            // InstallationGuides pass 4 and 5.
            AdLoadListener adListener = new AdLoadListener(this, 3);

            bannerAdView.loadAd(bannerAdView.buildLoadAdConfig().withAdListener(adListener).build());
        } catch (Exception e) {
        }
    }

    @Override
    public final void onDestroy() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Both ad objects are released before super.onDestroy; the null checks cover an
        // interstitial or banner whose creation threw inside the try blocks.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }

        if (bannerAdView != null) {
            bannerAdView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Rebuilds the banner each time the screen comes back to the foreground.
        loadBannerAd();
    }
}
