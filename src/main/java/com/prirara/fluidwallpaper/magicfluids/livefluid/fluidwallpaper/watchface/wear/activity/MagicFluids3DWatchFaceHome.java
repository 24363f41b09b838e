package com.prirara.fluidwallpaper.magicfluids.livefluid.fluidwallpaper.watchface.wear.activity;

import H.l_2;

import V1.s_2;

import a.a_2;

import a1.b;
import a1.c;
import a1.f_2;
import a1.g_2;
import a1.h_2;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import b1.p_2;

import banners.ImageBannerAdapter;

import callbacks.UpdateCheckListener;

import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.play.core.install.InstallException;
import com.prirara.fluidwallpaper.magicfluids.livefluid.fluidwallpaper.watchface.wear.MyApp;
import com.prirara.fluidwallpaper.magicfluids.livefluid.fluidwallpaper.watchface.wear.R;
import com.youth.banner.Banner;

import common.AdConfig;
import common.BannerAdListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import listeners.DeviceSelectListener;
import listeners.HomeCallback;
import listeners.HomeClickListener;
import listeners.InterstitialCallback;
import listeners.PageChangeListener;

import models.BannerItem;

import r0.i_2;
import r0.j_2;
import r0.r;

/**
 * Home screen. It starts with the loading layout shown and the banner hidden, loads the banner and
 * interstitial ads, builds the image carousel and the navigation, and then asks for app update
 * info.
 */
public class MagicFluids3DWatchFaceHome extends AppCompatActivity {

    public b appUpdateManager;
    private final AtomicBoolean consentCollected = new AtomicBoolean(false);

    public InterstitialAd interstitialAd;

    public AdView bannerAd;
    public LinearLayout loadingLayout;
    public LinearLayout adContainer;


    public BottomNavigationView bottomNav;
    public Dialog dialog;

    public TextView titleText;
    public ImageView headerImage;
    public Banner bannerView;
    public BluetoothAdapter bluetoothAdapter;
    public Spinner deviceSpinner;

    /**
     * Builds a new AdView on every call and empties adContainer first, so the container holds only
     * the latest banner. Runs from both onCreate and onResume. adContainer must already be
     * assigned; otherwise the NullPointerException is swallowed by the catch and no banner
     * appears.
     */
    public final void loadBannerAd() {
        try {
            AudienceNetworkAds.initialize(this);
            int adState = AdConfig.adState;
            bannerAd = new AdView(this, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
            adContainer.removeAllViews();
            adContainer.addView(bannerAd);

            AdListener adListener = new BannerAdListener(this, 6);

            bannerAd.loadAd(bannerAd.buildLoadAdConfig().withAdListener(adListener).build());
        } catch (Exception ignored) {
            // Handle any unexpected errors (e.g., Audience Network SDK errors)
        }
    }

    public static final int initialIndex = 0; // Initial banner position

    /**
     * Returns true only when the active network is both internet-capable and validated. Returns
     * false when there is no ConnectivityManager, no active network or no capabilities. Callers
     * here only log the result.
     */
    public final boolean isInternetConnected() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            Network network = connectivityManager.getActiveNetwork();
            if (network != null) {
                NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(network);
                if (capabilities != null) {
                    return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                            capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
                }
            }
        }
        return false;
    }

    public String deviceName;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.main_drawer_activity_layout);

        Log.e("2", "2");

        //Dialog****************************************************************************************************************************************************************************

        dialog = new Dialog(MagicFluids3DWatchFaceHome.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_loading_dialog);

        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Disable dismissing the dialog
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        deviceName = MyApp.getDeviceName(MagicFluids3DWatchFaceHome.this);

        Log.e("2","defaultDeviceName"+deviceName);



        ImageButton backButton = findViewById(R.id.backButton);



        // Views must be looked up before the ad block below, because loadBannerAd writes into
        // adContainer.
        loadingLayout = findViewById(R.id.loadingLayout);
        loadingLayout.setVisibility(View.VISIBLE);
        adContainer = findViewById(R.id.bannerContainer);
        adContainer.setVisibility(View.GONE);

        bottomNav = findViewById(R.id.bottomNav);

        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();


        headerImage = findViewById(R.id.headerImage);
        titleText = findViewById(R.id.titleText);
        deviceSpinner = findViewById(R.id.deviceSpinner);




        // If anything here throws, interstitialAd can stay null. onDestroy checks for that.
        try {
            AudienceNetworkAds.initialize(this);
            loadBannerAd();
            int x = AdConfig.adState;
            interstitialAd = new InterstitialAd(this, "YOUR_INTERSTITIAL_PLACEMENT_ID");
// Load the ad

            InterstitialCallback listener = new InterstitialCallback(2);

            interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(listener).build());


        } catch (Exception ignored) {
            // Handle any unexpected errors (e.g., Audience Network SDK errors)
        }


        bannerView = findViewById(R.id.banner);
        List<BannerItem> list =  new ArrayList<>();


        list.add(new BannerItem( R.drawable.addbanner_new1));
        list.add(new BannerItem(R.drawable.addbanner_new2));
        list.add(new BannerItem(R.drawable.addbanner_new3));
        list.add(new BannerItem(R.drawable.addbanner_new4));
        list.add(new BannerItem(R.drawable.addbanner_new5));


        ImageBannerAdapter adapter = new ImageBannerAdapter(list);

        // The carousel starts at initialIndex (0) of the five drawables above. The page listener
        // gets the same index, so the two agree on the first page.
        bannerView.setAdapter(adapter)
                .setCurrentItem(initialIndex) // Set the initial position
                .addBannerLifecycleObserver(this) // Add a lifecycle observer
                .addOnPageChangeListener(new PageChangeListener(initialIndex));


        // The second argument picks the behaviour of the shared callback class. Here 0 is the
        // navigation handler, and 1 and 2 go to the request below and the one in onResume.
        bottomNav.setOnItemSelectedListener(new HomeCallback(this,0));


        ImageButton actionButton = findViewById(2131296373);
        // The three buttons share HomeClickListener and are told apart by codes 0, 1 and 2.
        actionButton.setOnClickListener(new HomeClickListener(this,0));
        ImageButton refreshButton = findViewById(R.id.refreshButton);
        refreshButton.setOnClickListener(new HomeClickListener(this,1));


        W.c settings = W.c.c;
        I.f_2 api = s0.d.a;
        s0.c options = s0.c.a;
        // The same request is repeated in onResume with HomeCallback code 2 instead of 1.
        new t0.i_2(this, this, api, options, settings).d().k(new HomeCallback(this,1));




        deviceSpinner.setOnItemSelectedListener(new DeviceSelectListener(this));
        // Continue button
        AppCompatButton continueButton = findViewById(2131296367);
        continueButton.setOnClickListener(new HomeClickListener(this,2));

        if (isInternetConnected()) {
            // Internet connection is available
            Log.e("Internet On", "Internet On");
        } else {
            Log.e("Internet Off", "Internet Off");
        }

        if (bluetoothAdapter != null) {
            if (bluetoothAdapter.isEnabled()) {
                 Log.e("Bluetooth On", "Bluetooth On");
            } else {
                Log.e("Bluetooth Off", "Bluetooth Off");
            }
        } else {
            Log.e("Bluetooth Off", "Bluetooth Off");

        }

 // Update-check failures are swallowed so the home screen still finishes creating.
 try {

            // Check for an app update
            checkForUpdate();

        } catch (Exception ignored) {
        }


    }



    /**
     * Gets the update component once per process. It is created lazily under a lock on c.class, so
     * concurrent callers share one instance. It uses the application context, or this activity
     * when that is null. The appUpdateManager set here is read again in onActivityResult for
     * request code 89.
     */
    public final void checkForUpdate() {
        // Obtain the shared app update manager
        g_2 component;
        synchronized (c.class) {
            if (c.a_3 == null) {
                Context applicationContext = getApplicationContext();
                l_2 module = new l_2(applicationContext == null ? this : applicationContext, 1);
                c.a_3 = new g_2(module);
            }
            component = c.a_3;
        }
        appUpdateManager = (b) component.b_2.zza();
        f_2 manager = (f_2) appUpdateManager;
        a1.l_2 updateService = manager.a;
        String packageName = manager.b.getPackageName();
        p_2 connection = updateService.a;
        r appUpdateInfoTask;
        // With no service connection, nothing is posted. The task fails at once with
        // InstallException(-9), and the error is logged only when the tag allows level 6
        // (Log.ERROR).
        if (connection == null) {
            s_2 logger = a1.l_2.e;
            Object[] args = {-9};
            if (Log.isLoggable("PlayCore", 6)) {
                Log.e("PlayCore", s_2.c(logger.e, "onError(%d)", args));
            }
            appUpdateInfoTask = a_2.h(new InstallException(-9));
        } else {
            // Request the update info on the service handler
            a1.l_2.e.b("requestUpdateInfo(%s)", packageName);
            // The request runs on the connection's handler. taskSource.a is returned straight away
            // and completes later, when that posted request finishes.
            i_2 taskSource = new i_2();
            h_2 infoRequest = new h_2(updateService, taskSource, packageName, taskSource);
            h_2 postedRequest = new h_2(connection, taskSource, taskSource, infoRequest, 2);
            connection.a().post(postedRequest);
            appUpdateInfoTask = taskSource.a;
        }
        UpdateCheckListener listener = new UpdateCheckListener(this,19);
        appUpdateInfoTask.c(j_2.a, listener);

    }





    //Activity Result
    @Override
    public final void onActivityResult(int requestCode, int resultCode, @SuppressLint("CompartibleActivity")Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 89 is handled; other codes are ignored.
        switch (requestCode) {
            case 89:
                // Canceled and other non-OK results are only logged, and the update is not
                // completed.
                if (resultCode != RESULT_OK) { // If bottom sheet is not selected
                    if (resultCode == RESULT_CANCELED) { // If bottom sheet is canceled
                        Log.e("Update CANCELED)", "Update CANCELED)" + resultCode);
                    } else {
                        Log.e("Update Error)", "Update Error)" + resultCode);
                    }
                } else {
                    // Complete the downloaded update
                    f_2 manager = (f_2) appUpdateManager;
                    a1.l_2 updateService = manager.a;
                    String packageName = manager.b.getPackageName();
                    p_2 connection = updateService.a;
                    if (connection == null) {
                        s_2 logger = a1.l_2.e;
                        Object[] args = {-9};
                        if (Log.isLoggable("PlayCore", 6)) {
                            Log.e("PlayCore", s_2.c(logger.e, "onError(%d)", args));
                        }
                        // The failed task is created but not observed, so this path only logs.
                        a_2.h(new InstallException(-9));
                    } else {
                        a1.l_2.e.b("completeUpdate(%s)", packageName);
                        i_2 taskSource = new i_2();
                        // Same posting pattern as the info request, but it asks to complete the
                        // already downloaded update.
                        h_2 completeRequest = new h_2(updateService, taskSource, taskSource, packageName, 1);
                        h_2 postedRequest = new h_2(connection, taskSource, taskSource, completeRequest, 2);
                        connection.a().post(postedRequest);
                    }
                    Log.e("%%%%%%%%%%Update App", "%%%%%%%%Update App" + resultCode);
                }
        }

    }
    /**
     * Ads are destroyed before super.onDestroy(). The null checks cover ads that failed to be
     * created inside the try blocks.
     */
    @Override
    public final void onDestroy() {
        // Clean up the AdViews before the activity is finished
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }
    @Override
    public final void onResume() {
        super.onResume();
        loadBannerAd();
        if (isInternetConnected()) {
            // Internet connection is available
            Log.e("Internet On", "Internet On");
        } else {
            Log.e("Internet Off", "Internet Off");
        }

        // Fetched again on each resume. A null adapter means there is no Bluetooth hardware and is
        // logged the same as Off.
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter != null) {
            if (bluetoothAdapter.isEnabled()) {
                Log.e("Bluetooth On", "Bluetooth On");
            } else {
                Log.e("Bluetooth Off", "Bluetooth Off");
            }
        } else {

            Log.e("Bluetooth Off", "Bluetooth Off");

        }

        W.c settings = W.c.c;
        I.f_2 api = s0.d.a;
        s0.c options = s0.c.a;
        new t0.i_2(this, this, api, options, settings).d().k(new HomeCallback(this,2));

        // Refreshed on resume so a changed device name is seen after returning to this screen.
        deviceName = MyApp.getDeviceName(MagicFluids3DWatchFaceHome.this);


    }




}
