/*
 * Runs the device selection screen. onCreate prepares a loading dialog that cannot be dismissed,
 * enables analytics, starts banner and interstitial ad loads, and builds a DeviceAdapter holding
 * an empty list, this activity and the current device name. It then runs DeviceNamesTask on an IO
 * thread with RxJava and delivers the result on the main thread to DeviceLoadHandler, while
 * ErrorLogger receives any error. The subscription is held in disposables, which onDestroy
 * disposes, so a load that finishes after the screen is gone is not delivered. Continue and back
 * go to ButtonClickListener and BackPressedCallback.
 */
package com.prirara.fluidwallpaper.magicfluids.livefluid.fluidwallpaper.watchface.wear.activity;

import adapters.DeviceAdapter;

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
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.prirara.fluidwallpaper.magicfluids.livefluid.fluidwallpaper.watchface.wear.MyApp;
import com.prirara.fluidwallpaper.magicfluids.livefluid.fluidwallpaper.watchface.wear.R;

import common.BackPressedCallback;
import common.BannerAdListener;

import handlers.ButtonClickListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;

import listeners.DeviceLoadHandler;
import listeners.ErrorLogger;
import listeners.InterstitialCallback;

import tasks.DeviceNamesTask;

public class MagicFluids3DWatchFirstTime extends AppCompatActivity implements View.OnClickListener {

    public RecyclerView deviceList;
    public DeviceAdapter deviceAdapter;
    public AdView bannerAd;


 /**
  * Lives as long as the activity. It is cleared before the load only if it already holds entries.
  */
 public final ArrayList devices = new ArrayList<>();
 /**
  * Disposed once in onDestroy. A disposed CompositeDisposable also disposes anything added to it
  * later, so it cannot be reused.
  */
 public final CompositeDisposable disposables = new CompositeDisposable();

    public LinearLayout loadingLayout;
    public LinearLayout adContainer;
    public AppCompatButton continueButton;


    public InterstitialAd interstitialAd;


    /**
     * Sends the toolbar back button through the dispatcher, so BackPressedCallback value 8 handles
     * it the same way as a system back press. The slide animation follows.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if(id==R.id.backbutton){
            getOnBackPressedDispatcher().onBackPressed();
            overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
        }
    }

    public static final int defaultValue = 0;



    /**
     * The back button and outside touches cannot close this dialog, so the code that shows it must
     * dismiss it.
     */
    public Dialog dialog;

    /**
     * Ads start before the list setup, and the device load is subscribed last. The adapter,
     * devices and disposables therefore already exist when DeviceLoadHandler can first run.
     */
    @SuppressLint({"ClickableViewAccessibility"})
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_first_time);

        ImageButton backButton = findViewById(R.id.backbutton);

        backButton.setOnClickListener(this);


        dialog = new Dialog(MagicFluids3DWatchFirstTime.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_loading_dialog);

        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Disable dismissing the dialog
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        TextView toolbarTitle = findViewById(R.id.toolbar_title);
        toolbarTitle.setText("Select Your Device");


        // Collection is switched on again here as well as on the splash screen.
        FirebaseAnalytics m_Firebase = FirebaseAnalytics.getInstance(this);
        m_Firebase.setAnalyticsCollectionEnabled(true);


        continueButton = findViewById(R.id.continueButton);
        loadingLayout = findViewById(R.id.loadingLayout);
        loadingLayout.setVisibility(View.VISIBLE);
        // The container starts hidden while loadingLayout is visible.
        adContainer = findViewById(R.id.bannerContainer);
        adContainer.setVisibility(View.GONE);


        // SDK failures are swallowed so that the device list still loads. interstitialAd stays
        // null if its constructor throws, which onDestroy allows for.
        try {
            AudienceNetworkAds.initialize(this);
            loadBannerAd();
            interstitialAd = new InterstitialAd(this, "YOUR_INTERSTITIAL_PLACEMENT_ID");
// Load the ad

            InterstitialCallback listener = new InterstitialCallback(4);

            interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(listener).build());


        } catch (Exception ignored) {
            // Handle any unexpected errors (e.g., Audience Network SDK errors)
        }



        deviceList = findViewById(R.id.deviceList);
        deviceList.setLayoutManager(new LinearLayoutManager(this));

        // The adapter gets its own empty item list, this activity, and the current device name.
        DeviceAdapter adapter = new DeviceAdapter();

        // Setting the fields directly gives the adapter an empty list of its own, separate from
        // devices, with this activity and the device name from MyApp.
        adapter.items = new ArrayList<>();
        adapter.activity = MagicFluids3DWatchFirstTime.this;


        adapter.deviceName = MyApp.getDeviceName(MagicFluids3DWatchFirstTime.this);
        deviceAdapter = adapter;

        if (devices.size() != 0) {
            devices.clear();
        }


        // fromCallable runs DeviceNamesTask once on an IO thread and sends its single result to
        // DeviceLoadHandler on the main thread. A thrown exception goes to ErrorLogger instead.
        // Adding the subscription to disposables is what lets onDestroy cancel it.
        disposables.add (
                Observable.fromCallable(new DeviceNamesTask(this,5))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DeviceLoadHandler(this,1),
                        new ErrorLogger(1)));


        BackPressedCallback BackCallback = new BackPressedCallback(MagicFluids3DWatchFirstTime.this,8);
        getOnBackPressedDispatcher().addCallback(this, BackCallback);

        // Value 2 for the continue button. The same listener class serves other values elsewhere
        // in the app.
        continueButton.setOnClickListener(new ButtonClickListener(this,2));




    }@Override
    public final void onDestroy() {
        // Clears keep-screen-on, destroys any ads that were created and drops the device load
        // before super.onDestroy().
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        disposables.dispose();
        super.onDestroy();
    }
    /**
     * Rebuilds the banner on every return to the foreground, and on first start right after
     * onCreate has built one.
     */
    @Override
    public final void onResume() {
        super.onResume();
        loadBannerAd();
    }

    /**
     * Each call initializes the SDK, destroys the previous AdView, leaves one new 50-high banner
     * in adContainer and starts its load with BannerAdListener value 8. Any exception is swallowed
     * and leaves no banner.
     */
    public final void loadBannerAd() {
        try {
            AudienceNetworkAds.initialize(this);
            if (bannerAd != null) {
                bannerAd.destroy();
            }
            bannerAd = new AdView(this, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
            // Removing the old views first keeps exactly one banner in the container across
            // resumes.
            adContainer.removeAllViews();
            adContainer.addView(bannerAd);

            AdListener adListener = new BannerAdListener(this,8);

            bannerAd.loadAd(bannerAd.buildLoadAdConfig().withAdListener(adListener).build());
        } catch (Exception ignored) {
            // Handle any unexpected errors (e.g., Audience Network SDK errors)
        }
    }}
