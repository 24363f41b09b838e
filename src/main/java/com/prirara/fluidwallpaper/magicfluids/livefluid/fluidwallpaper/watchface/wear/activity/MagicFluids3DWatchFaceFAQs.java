/*
 * Shows a static FAQ screen with a banner ad underneath. onCreate looks up seven answer text views
 * and fills each one with HTML covering installation, customization, compatibility, Bluetooth,
 * complications, battery and uninstalling. Each answer is wrapped in a leading and a trailing
 * <br>, which adds blank-line spacing above and below it. The banner is built in onCreate, rebuilt
 * on every onResume and destroyed in onDestroy. Back, from the system or from btn_back, goes
 * through the OnBackPressedDispatcher to the registered BackPressedCallback.
 */
package com.prirara.fluidwallpaper.magicfluids.livefluid.fluidwallpaper.watchface.wear.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.material.textview.MaterialTextView;
import com.prirara.fluidwallpaper.magicfluids.livefluid.fluidwallpaper.watchface.wear.R;

import common.BackPressedCallback;
import common.BannerAdListener;

/**
 * Each answer is set from a fixed string, so the screen has no data source, and its only mutable
 * state is the current AdView.
 */
public class MagicFluids3DWatchFaceFAQs extends AppCompatActivity implements View.OnClickListener {

    /**
     * Holds the one live banner; loadBannerAd destroys the old instance before it assigns a new
     * one.
     */
    public AdView adView;
    /**
     * The shimmer placeholder, made visible in onCreate; nothing in this class hides it later.
     */
    public LinearLayout loadingLayout;
    /**
     * Starts hidden; loadBannerAd fills it with the newest AdView.
     */
    public LinearLayout adContainer;

    /**
     * One view per FAQ answer, each filled once in onCreate and never changed afterwards.
     */
    public MaterialTextView installAnswer, customizeAnswer,compatibilityAnswer, bluetoothAnswer,
            complicationsAnswer, batteryAnswer, uninstallAnswer;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
                super . onCreate ( savedInstanceState);

        // The layout has to be set first, because every findViewById below reads from it.
        setContentView(R.layout.watchface_activity_faqs);

        ImageButton btnBack = findViewById(R.id.btn_back);
        btnBack.setOnClickListener(this);

        TextView txtTitle = findViewById(R.id.txt_title);
        txtTitle.setText("FAQs");

        // Initialize TextView elements
        installAnswer = findViewById(R.id.installAnswer);
        // Each view must be found before the setText calls further down, or those calls would
        // throw.
        customizeAnswer = findViewById(R.id.customizeAnswer);
        compatibilityAnswer = findViewById(R.id.compatibilityAnswer);
        bluetoothAnswer = findViewById(R.id.bluetoothAnswer);
        complicationsAnswer = findViewById(R.id.complicationsAnswer);
        batteryAnswer = findViewById(R.id.batteryAnswer);
        uninstallAnswer = findViewById(R.id.uninstallAnswer);


        // The placeholder is shown and the ad container hidden until something else changes them.
        loadingLayout = findViewById(R.id.shimmer_view_container);
        loadingLayout.setVisibility(View.VISIBLE);

        // adContainer has to be assigned before loadBannerAd runs, since that method adds the
        // AdView to it.
        adContainer = findViewById(R.id.adContainer);
        adContainer.setVisibility(View.GONE);

        // An SDK failure here is swallowed, so the FAQ text is still filled in below. The
        // two-argument Html.fromHtml used below needs API level 24.
        try {
            AudienceNetworkAds.initialize(this);
            loadBannerAd();
        } catch (Exception ignored) {
        }

        //  Installation Instructions
        installAnswer.setText(Html.fromHtml("<br>" +
                "After downloading the app from the Google Play Store, open it on your phone.<br>" +
                "Inside the app, select the watch face you want and press the Install on Watch button.<br>" +
                "The watch face will automatically sync with your Wear OS device.<br>" +
                "Make sure your phone and watch are connected via Bluetooth or Wi-Fi for seamless installation.<br>" +
                "<br>",Html.FROM_HTML_MODE_LEGACY));

        // Customization
        customizeAnswer.setText(Html.fromHtml("<br>" +
                "Yes, you can customize elements like color, complications, and styles.<br>" +
                "Long-press the watch face on your Wear OS device and tap the settings icon to access customization options.<br>" +
                "<br>",Html.FROM_HTML_MODE_LEGACY));

        // Compatibility
        compatibilityAnswer.setText(Html.fromHtml("<br>" +
                "Our watch face is compatible with Wear OS 2.0 and above.<br>" +
                "Check your device's software version to ensure compatibility.<br>" +
                "<br>",Html.FROM_HTML_MODE_LEGACY));

        // Bluetooth Connection Issues
        bluetoothAnswer.setText(Html.fromHtml("<br>" +
                "Ensure that Bluetooth is enabled on both your phone and Wear OS device.<br>" +
                "Also, make sure your device is connected to the phone through the Wear OS app.<br>" +
                "<br>",Html.FROM_HTML_MODE_LEGACY));

        // Complications & Features
        complicationsAnswer.setText(Html.fromHtml("<br>" +
                "Long-press the watch face, tap the settings icon, and select the complications you’d like to add from the available options.<br>" +
                "<br>",Html.FROM_HTML_MODE_LEGACY));

        //Battery Optimization
        batteryAnswer.setText(Html.fromHtml("<br>" +
                "Yes, the watch face is optimized to conserve battery.<br>" +
                "When your device enters ambient mode, it will show a simplified version of the watch face to save power.<br>" +
                "<br>",Html.FROM_HTML_MODE_LEGACY));

        // Uninstallation
        uninstallAnswer.setText(Html.fromHtml("<br>" +
                "To uninstall the watch face, long-press on the current watch face on your Wear OS device, swipe left or right to choose a different one, and then go to the Wear OS app on your phone.<br>" +
                "In the Installed apps section, select the watch face and uninstall it.<br>" +
                "You can also uninstall the app directly from the Google Play Store.<br>" +
                "<br>",Html.FROM_HTML_MODE_LEGACY));

        // Lets this callback, rather than the default finish, handle back presses for as long as
        // the activity lives.
        OnBackPressedCallback callback = new BackPressedCallback(this, 4);
        getOnBackPressedDispatcher().addCallback(this, callback);
    }

    /**
     * Destroys any current AdView, clears the container, and then attaches and loads a new one. On
     * a fresh launch it runs twice, once from onCreate and once from onResume, and the first
     * banner is destroyed at once. Exceptions are swallowed, so a failed load leaves the container
     * in whatever state it had reached.
     */
    public final void loadBannerAd() {
        // Initialize the AdView
        try {
            AudienceNetworkAds.initialize(this);
            // Destroying the old view before reassigning the field keeps repeated onResume calls
            // from leaving old banners alive.
            if (adView != null) {
                adView.destroy();
            }
            adView = new AdView(this, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);

            // Clears the container so it never holds more than one banner.
            adContainer.removeAllViews();

            // Add the AdView to your layout
            adContainer.addView(adView);
            // Given to the ad request as its listener, so load results for this banner go to it.
            BannerAdListener bannerAdListener = new BannerAdListener(this, 3);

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

        // Sends the tap through the dispatcher, so the same BackPressedCallback runs as for a
        // system back, and then applies the slide animation.
        if (id == R.id.btn_back) {
            getOnBackPressedDispatcher().onBackPressed();
            overridePendingTransition(R.anim.slide_out_left_in, R.anim.slide_out_left_out);
        }
    }


    @Override
    public final void onDestroy() {
        // This activity never sets keep-screen-on itself; this call just makes sure the flag is
        // cleared as the screen closes.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Releases the banner before super.onDestroy, while the activity context is still valid.
        if (adView != null) {
            adView.destroy();
        }

        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super . onResume();
        // Rebuilds the banner each time the screen comes back to the foreground.
        loadBannerAd();
    }

}
