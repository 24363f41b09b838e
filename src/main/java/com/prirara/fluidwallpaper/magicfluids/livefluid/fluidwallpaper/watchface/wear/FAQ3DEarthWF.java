/*
 * Shows a FAQ screen. onCreate fills seven text views with fixed HTML answers converted to styled
 * text, and requests a banner ad into a container that starts hidden while a loading view is
 * visible. loadBannerAd runs from onCreate and again from every onResume, each time destroying the
 * previous AdView and replacing the container's contents, so only the newest banner stays
 * attached. The on-screen back button and system back share the activity's back dispatcher, where
 * an ActivityBackCallback tagged 1 is registered, and onDestroy releases the banner.
 */
package com.prirara.fluidwallpaper.magicfluids.livefluid.fluidwallpaper.watchface.wear;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.material.textview.MaterialTextView;

import app.listeners.ActivityBackCallback;
import app.listeners.AdLoadListener;

public class FAQ3DEarthWF extends AppCompatActivity implements View.OnClickListener {
    /**
     * Each field is paired by number with one txt_question view and one description string in
     * onCreate.
     */
    public MaterialTextView questionText1, questionText2, questionText3, questionText4,
            questionText5, questionText6, questionText7;
    public LinearLayout adLayout;
    public AdView bannerAdView;
    public LinearLayout adloading;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faqquestion);
        findViewById(R.id.btn_back).setOnClickListener(this);
        ((TextView) findViewById(R.id.gallery_title)).setText("FAQs");
        questionText1 = findViewById(R.id.txt_question1);
        questionText2 = findViewById(R.id.txt_question2);
        questionText3 = findViewById(R.id.txt_question3);
        questionText4 = findViewById(R.id.txt_question4);
        questionText5 = findViewById(R.id.txt_question5);
        questionText6 = findViewById(R.id.txt_question6);
        questionText7 = findViewById(R.id.txt_question7);
        adloading = findViewById(R.id.adloading);
        adloading.setVisibility(View.VISIBLE);
        adLayout = findViewById(R.id.adlayout);
        adLayout.setVisibility(View.GONE);
        // Ad setup is wrapped so that an exception there still lets the FAQ text and the back
        // callback below be set up.
        try {
            AudienceNetworkAds.initialize(this);
            loadBannerAd();
        } catch (Exception e) {
        }

        // Each answer begins with a <br>, so its text starts after a line break, and paragraphs
        // are separated by <br><br>, which fromHtml turns into line breaks.
        String description1 = "<br>After downloading the app from the Google Play Store, open it on your phone.<br><br>Inside the app, select the watch face you want and press the Install on Watch button.<br><br>The watch face will automatically sync with your Wear OS device.<br><br>Make sure your phone and watch are connected via Bluetooth or Wi-Fi for seamless installation.<br><br>";
        // The two-argument Html.fromHtml exists from API level 24; these strings use only <br>, so
        // the legacy mode's spacing of block elements does not come into play.
        questionText1.setText(Html.fromHtml(description1, Html.FROM_HTML_MODE_LEGACY));

        String description2 = "<br>Yes, you can customize elements like color, complications, and styles.<br><br>Long-press the watch face on your Wear OS device and tap the settings icon to access customization options.<br><br>";
        questionText2.setText(Html.fromHtml(description2, Html.FROM_HTML_MODE_LEGACY));

        String description3 = "<br>Our watch face is compatible with Wear OS 2.0 and above.<br><br>Check your device's software version to ensure compatibility.<br><br>";
        questionText3.setText(Html.fromHtml(description3, Html.FROM_HTML_MODE_LEGACY));

        String description4 = "<br>Ensure that Bluetooth is enabled on both your phone and Wear OS device.<br><br>Also, make sure your device is connected to the phone through the Wear OS app.<br><br>";
        questionText4.setText(Html.fromHtml(description4, Html.FROM_HTML_MODE_LEGACY));

        // The curly apostrophe is a literal character in the string rather than an HTML entity,
        // and it passes through fromHtml unchanged.
        String description5 = "<br>Long-press the watch face, tap the settings icon, and select the complications you’d like to add from the available options.<br><br>";
        questionText5.setText(Html.fromHtml(description5, Html.FROM_HTML_MODE_LEGACY));

        String description6 = "<br>Yes, the watch face is optimized to conserve battery.<br><br>When your device enters ambient mode, it will show a simplified version of the watch face to save power.<br><br>";
        questionText6.setText(Html.fromHtml(description6, Html.FROM_HTML_MODE_LEGACY));

        String description7 = "<br>To uninstall the watch face, long-press on the current watch face on your Wear OS device, swipe left or right to choose a different one, and then go to the Wear OS app on your phone.<br><br>In the Installed apps section, select the watch face and uninstall it.<br><br>You can also uninstall the app directly from the Google Play Store.<br><br>";
        questionText7.setText(Html.fromHtml(description7, Html.FROM_HTML_MODE_LEGACY));


        // The number 1 tags this screen for ActivityBackCallback; InstallationGuides, MoreOptions
        // and MoreWatchAppA3DEarthWF pass 2, 3 and 4.
        ActivityBackCallback dispatcherCallback = new ActivityBackCallback(FAQ3DEarthWF.this, 1);
        getOnBackPressedDispatcher().addCallback(this, dispatcherCallback);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_back) {
            // Going through getOnBackPressedDispatcher sends the button press to the same
            // ActivityBackCallback that handles system back, and then the reverse slide animation
            // is requested.
            getOnBackPressedDispatcher().onBackPressed();
            overridePendingTransition(R.anim.slide_in_app_reverse, R.anim.slide_out_app_reverse);
        }
    }

    public final void loadBannerAd() {
        // Runs from onCreate and from every onResume, so the first launch creates two AdViews in a
        // row, and the second call destroys the first.
        try {
            AudienceNetworkAds.initialize(this);
            // The old AdView is destroyed before the field is overwritten, because after
            // reassignment nothing would still reference it to release.
            if (bannerAdView != null) {
                bannerAdView.destroy();
            }
            bannerAdView = new AdView(this, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
            // Emptying the container before adding keeps a single banner view in it.
            adLayout.removeAllViews();
            adLayout.addView(bannerAdView);

            // The number 4 identifies this screen to AdLoadListener; the settings and guide
            // screens pass 3 and 5.
            AdLoadListener adListener = new AdLoadListener(FAQ3DEarthWF.this,4);

            // Request an ad
            bannerAdView.loadAd(bannerAdView.buildLoadAdConfig().withAdListener(adListener).build());
        } catch (Exception e) {
        }
    }

    @Override
    public final void onDestroy() {
        // The keep-screen-on flag is cleared and the banner released before super.onDestroy runs.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (bannerAdView != null) {
            bannerAdView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        loadBannerAd();
    }
}
