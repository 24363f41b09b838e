/*
 * Runs the main home screen. onCreate inflates the layout, builds a loading dialog that cannot be
 * dismissed, starts a banner and an interstitial ad load, and fills an image carousel with five
 * local drawables. It then attaches the bottom navigation, three buttons, the device spinner and a
 * connected-node query to external listener objects, each handed this activity. The views, ads,
 * dialog and deviceName are kept in public fields on that activity. onResume rebuilds the banner,
 * logs network and Bluetooth state, queries connected wearable nodes again and re-reads
 * deviceName. The update check at the end of onCreate stores appUpdateManager, which
 * onActivityResult uses when request code 89 returns.
 */
package com.prirara.fluidwallpaper.magicfluids.livefluid.fluidwallpaper.watchface.wear.activity;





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


import adapters.BannerAdapter;

import handlers.UpdateCheckListener;

import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.wearable.Wearable;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.prirara.fluidwallpaper.magicfluids.livefluid.fluidwallpaper.watchface.wear.MyApp;
import com.prirara.fluidwallpaper.magicfluids.livefluid.fluidwallpaper.watchface.wear.R;
import com.youth.banner.Banner;

import common.BannerAdListener;

import java.util.ArrayList;
import java.util.List;

import listeners.DeviceSelectListener;
import listeners.HomeCallback;
import listeners.HomeClickListener;
import listeners.InterstitialCallback;
import listeners.BannerPageListener;

import models.BannerItem;


public class MagicFluids3DWatchFaceHome extends AppCompatActivity {

    /**
     * Set by checkForUpdate. It is null until that has run, and onActivityResult calls
     * completeUpdate on it when request 89 comes back with RESULT_OK.
     */
    public AppUpdateManager appUpdateManager;

    /**
     * Created and loaded in onCreate and destroyed in onDestroy. It stays null if the ad setup
     * throws before the constructor runs.
     */
    public InterstitialAd interstitialAd;

    /**
     * Replaced on every loadBannerAd call, which destroys the previous view first. onDestroy
     * destroys the last one.
     */
    public AdView bannerAd;
    /**
     * Starts visible while adContainer is set to GONE. This class never changes either visibility
     * again.
     */
    public LinearLayout loadingLayout;
    public LinearLayout adContainer;


    public BottomNavigationView bottomNav;
    /**
     * Loading dialog with no title and a transparent window. Back and outside touches cannot
     * dismiss it, so whatever shows it must also dismiss it.
     */
    public Dialog dialog;

    public TextView titleText;
    public ImageView headerImage;
    public Banner bannerView;
    /**
     * Null on hardware without Bluetooth, which is why both onCreate and onResume check for null
     * before calling isEnabled.
     */
    public BluetoothAdapter bluetoothAdapter;
    public Spinner deviceSpinner;

    /**
     * Builds a fresh 50-high banner. It initializes the SDK, destroys any previous AdView,
     * replaces the container's content with the new view and starts the load with a
     * BannerAdListener. Because onCreate and every onResume call it, the banner is rebuilt each
     * time the screen comes to the foreground. Any exception is swallowed, including a null
     * adContainer if this runs before onCreate has found the view.
     */
    public final void loadBannerAd() {
        try {
            AudienceNetworkAds.initialize(this);
            if (bannerAd != null) {
                bannerAd.destroy();
            }
            bannerAd = new AdView(this, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
            // Clearing first keeps exactly one AdView in the container. Without it, each resume
            // would add another view next to the destroyed ones.
            adContainer.removeAllViews();
            adContainer.addView(bannerAd);

            AdListener adListener = new BannerAdListener(this, 6);

            bannerAd.loadAd(bannerAd.buildLoadAdConfig().withAdListener(adListener).build());
        } catch (Exception ignored) {
            // Handle any unexpected errors (e.g., Audience Network SDK errors)
        }
    }

    /**
     * Both the carousel's start position and BannerPageListener get this value, so they agree on
     * index 0, the first of the five images.
     */
    public static final int initialIndex = 0; // Initial banner position

    /**
     * Returns true only when the active network both offers internet and has been validated by the
     * system. A network that is connected but not validated, such as a captive portal before
     * sign-in, gives false. A missing service, no active network or missing capabilities also give
     * false.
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

    /**
     * Read from MyApp in onCreate and read again in every onResume, so a change made while the
     * screen was away is picked up.
     */
    public String deviceName;


    /**
     * Wiring order matters. The views must be found before the ads and listeners that use them,
     * and the update check runs last so that its failure cannot stop the screen from being set up.
     */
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

        // Read before any listener is attached, so callbacks fired later in onCreate already see a
        // value.
        deviceName = MyApp.getDeviceName(MagicFluids3DWatchFaceHome.this);

        Log.e("2","defaultDeviceName"+deviceName);



        ImageButton backButton = findViewById(R.id.backButton);



        loadingLayout = findViewById(R.id.loadingLayout);
        loadingLayout.setVisibility(View.VISIBLE);
        adContainer = findViewById(R.id.bannerContainer);
        adContainer.setVisibility(View.GONE);

        bottomNav = findViewById(R.id.bottomNav);

        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();


        headerImage = findViewById(R.id.headerImage);
        titleText = findViewById(R.id.titleText);
        deviceSpinner = findViewById(R.id.deviceSpinner);




        // Ad setup is wrapped so that an SDK failure still lets the rest of onCreate run. If the
        // interstitial constructor throws, interstitialAd stays null, which onDestroy allows for.
        try {
            AudienceNetworkAds.initialize(this);
            loadBannerAd();
            interstitialAd = new InterstitialAd(this, "YOUR_INTERSTITIAL_PLACEMENT_ID");
// Load the ad

            InterstitialCallback listener = new InterstitialCallback(2);

            interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(listener).build());


        } catch (Exception ignored) {
            // Handle any unexpected errors (e.g., Audience Network SDK errors)
        }


        bannerView = findViewById(R.id.banner);
        // Five drawables fill the carousel in this order, and the adapter gets them as one list.
        List<BannerItem> list =  new ArrayList<>();


        list.add(new BannerItem( R.drawable.addbanner_new1));
        list.add(new BannerItem(R.drawable.addbanner_new2));
        list.add(new BannerItem(R.drawable.addbanner_new3));
        list.add(new BannerItem(R.drawable.addbanner_new4));
        list.add(new BannerItem(R.drawable.addbanner_new5));


        BannerAdapter adapter = new BannerAdapter(list);

        // The lifecycle observer lets the carousel follow this activity's lifecycle instead of
        // needing manual start and stop calls.
        bannerView.setAdapter(adapter)
                .setCurrentItem(initialIndex) // Set the initial position
                .addBannerLifecycleObserver(this) // Add a lifecycle observer
                .addOnPageChangeListener(new BannerPageListener(initialIndex));


        // The HomeCallback instances get distinct values: 0 for the bottom navigation here, 1 for
        // the node query below and 2 for the node query in onResume.
        bottomNav.setOnItemSelectedListener(new HomeCallback(this,0));


        ImageButton actionButton = findViewById(R.id.actionButton);
        // The action, refresh and continue buttons share HomeClickListener with the values 0, 1
        // and 2.
        actionButton.setOnClickListener(new HomeClickListener(this,0));
        ImageButton refreshButton = findViewById(R.id.refreshButton);
        refreshButton.setOnClickListener(new HomeClickListener(this,1));


        // The connected-node list comes back asynchronously, so the callback runs after onCreate
        // has returned.
        Wearable.getNodeClient(this).getConnectedNodes().addOnCompleteListener(new HomeCallback(this,1));




        deviceSpinner.setOnItemSelectedListener(new DeviceSelectListener(this));
        // Continue button
        AppCompatButton continueButton = findViewById(R.id.continueButton);
        continueButton.setOnClickListener(new HomeClickListener(this,2));

        // Network and Bluetooth state are only logged here. Neither result changes what onCreate
        // does.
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

 // Any exception the update check throws synchronously is dropped, so the screen still opens.
 try {

            // Check for an app update
            checkForUpdate();

        } catch (Exception ignored) {
        }


    }



    /**
     * Asks the store for the update info; the listener gets it on the main thread. The
     * appUpdateManager set here is read again in onActivityResult for request code 89.
     */
    public final void checkForUpdate() {
        // Obtain the app update manager and ask it for the update info
        appUpdateManager = AppUpdateManagerFactory.create(this);
        Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();
        UpdateCheckListener listener = new UpdateCheckListener(this,19);
        // The listener is attached only for success, so a failed update-info request reaches no
        // code in this class.
        appUpdateInfoTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, listener);

    }





    //Activity Result
    @Override
    public final void onActivityResult(int requestCode, int resultCode, @SuppressLint("CompartibleActivity")Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 89 is handled. RESULT_OK completes the downloaded update, while
        // RESULT_CANCELED and any other result are only logged.
        switch (requestCode) {
            case 89:
                if (resultCode != RESULT_OK) { // If bottom sheet is not selected
                    if (resultCode == RESULT_CANCELED) { // If bottom sheet is canceled
                        Log.e("Update CANCELED)", "Update CANCELED)" + resultCode);
                    } else {
                        Log.e("Update Error)", "Update Error)" + resultCode);
                    }
                } else {
                    // Complete the downloaded update
                    appUpdateManager.completeUpdate();
                    Log.e("%%%%%%%%%%Update App", "%%%%%%%%Update App" + resultCode);
                }
        }

    }
    /**
     * Destroys both ad objects before the superclass teardown. Either one may be null if ad setup
     * failed in onCreate.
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
    /**
     * Each return to the foreground rebuilds the banner, logs network and Bluetooth state, queries
     * connected nodes with HomeCallback value 2 and re-reads deviceName.
     */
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

        // The adapter is fetched again rather than reusing the field, so the null check below uses
        // a current lookup.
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

        Wearable.getNodeClient(this).getConnectedNodes().addOnCompleteListener(new HomeCallback(this,2));

        deviceName = MyApp.getDeviceName(MagicFluids3DWatchFaceHome.this);


    }




}
