/*
 * Builds the settings screen. onCreate finds seven buttons, prepares a transparent loading dialog
 * that cannot be dismissed, starts a banner and an interstitial ad load, and gives each button a
 * SettingsClickListener carrying this activity and its own value from 0 to 6. The buttons, ads,
 * layouts and loadingDialog sit in public fields on that activity. The banner is rebuilt on every
 * onResume, and onDestroy destroys both ads. The toolbar back button and the system back press
 * both reach a BackPressedCallback through the dispatcher.
 */
package com.prirara.fluidwallpaper.magicfluids.livefluid.fluidwallpaper.watchface.wear.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.prirara.fluidwallpaper.magicfluids.livefluid.fluidwallpaper.watchface.wear.R;

import common.BackPressedCallback;
import common.BannerAdListener;

import listeners.InterstitialCallback;
import listeners.SettingsClickListener;

public class MagicFluids3DWatchFaceSettings extends AppCompatActivity implements View.OnClickListener {

    public MaterialButton firstButton;
    public MaterialButton secondButton;
    public MaterialButton thirdButton;
    public MaterialButton fourthButton, fifthButton, sixthButton;
    /**
     * Replaced by each loadBannerAd call after the old view is destroyed. It is destroyed again in
     * onDestroy.
     */
    public AdView bannerAd;
    /**
     * Starts visible while bannerLayout starts GONE. Nothing in this class swaps them back.
     */
    public LinearLayout loadingLayout;
    public LinearLayout bannerLayout;

    public InterstitialAd interstitialAd;



    /**
     * The dialog and the layouts are set up before loadBannerAd runs, because loadBannerAd writes
     * into bannerLayout.
     */
    @SuppressLint({"SetJavaScriptEnabled", "ClickableViewAccessibility"})
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_settings);

        ImageButton backButton = findViewById(R.id.backbutton);

        backButton.setOnClickListener(this);


        MaterialTextView weblinktext = findViewById(R.id.weblinktext);

        MaterialTextView privacyText = findViewById(R.id.privacyText);


        // The back button and outside touches cannot close this dialog, so the code that shows it
        // has to dismiss it.
        loadingDialog = new Dialog(MagicFluids3DWatchFaceSettings.this);
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loadingDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        loadingDialog.setContentView(R.layout.custom_loading_dialog);

        Window window = loadingDialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Disable dismissing the dialog
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(false);


        // Held only by its click listener, so it needs no field.
        MaterialButton settingsButton = findViewById(R.id.settingsButton);
        firstButton = findViewById(R.id.first_button);

        secondButton = findViewById(R.id.SchMP);
        thirdButton = findViewById(R.id.ReperpatMP);
        fourthButton = findViewById(R.id.ReportMP);
        fifthButton = findViewById(R.id.ShareApp);
        sixthButton = findViewById(R.id.RateMp);
        firstButton = findViewById(R.id.first_button);


        loadingLayout = findViewById(R.id.loadingLayout);
        loadingLayout.setVisibility(View.VISIBLE);
        bannerLayout = findViewById(R.id.bannerContainer);
        bannerLayout.setVisibility(View.GONE);

/********
         AD********/


        try {
            AudienceNetworkAds.initialize(this);
            loadBannerAd();
            interstitialAd = new InterstitialAd(this, "YOUR_INTERSTITIAL_PLACEMENT_ID");
// Load the ad

            InterstitialCallback listener = new InterstitialCallback(3);

            interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(listener).build());


        } catch (Exception ignored) {
            // Handle any unexpected errors (e.g., Audience Network SDK errors)
        }


        // Values by button: first 0, settings 1, fourth 2, third 3, fifth 4, sixth 5, second 6.
        // Each listener gets only this number and the activity.
        firstButton.setOnClickListener(new SettingsClickListener(this,0));


        settingsButton.setOnClickListener(new SettingsClickListener(this, 1));
        fourthButton.setOnClickListener(new SettingsClickListener(this, 2));
        thirdButton.setOnClickListener(new SettingsClickListener(this, 3));
        fifthButton.setOnClickListener(new SettingsClickListener(this, 4));
        sixthButton.setOnClickListener(new SettingsClickListener(this, 5));

        secondButton.setOnClickListener(new SettingsClickListener(this, 6));
        // Value 7 for this screen. The home screen's banner listener and the first-time screen's
        // callback use other values.
        BackPressedCallback BackCallback = new BackPressedCallback(this,7);
        getOnBackPressedDispatcher().addCallback(this, BackCallback);


    }

    /**
     * Clears keep-screen-on and releases any ad objects before the superclass teardown. Each ad
     * may be null if setup failed.
     */
    @Override
    public final void onDestroy() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Clean up the AdViews before the activity is finished
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }

    /**
     * Runs after onCreate as well, so on first start the banner is built in onCreate and then
     * replaced here.
     */
    @Override
    public final void onResume() {
        super.onResume();

        loadBannerAd();
    }




    @Override
    public void onClick(View view) {
        int id = view.getId();
        if(id==R.id.backbutton){
            getOnBackPressedDispatcher().onBackPressed();
            overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
        }
    }

    /**
     * Each call initializes the SDK, destroys the previous AdView, leaves a single new 50-high
     * banner in bannerLayout and starts its load with a BannerAdListener. Exceptions are
     * swallowed, so a failed load leaves the screen without a banner.
     */
    public final void loadBannerAd() {
        try {
            AudienceNetworkAds.initialize(this);
            if (bannerAd != null) {
                bannerAd.destroy();
            }
            bannerAd = new AdView(this, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
            bannerLayout.removeAllViews();
            bannerLayout.addView(bannerAd);

            AdListener adListener = new BannerAdListener(this,7);

            bannerAd.loadAd(bannerAd.buildLoadAdConfig().withAdListener(adListener).build());
        } catch (Exception ignored) {
            // Handle any unexpected errors (e.g., Audience Network SDK errors)
        }
    }

    /**
     * Assigned in onCreate. Java lets a field be declared below the methods that use it.
     */
    public Dialog loadingDialog;
}
