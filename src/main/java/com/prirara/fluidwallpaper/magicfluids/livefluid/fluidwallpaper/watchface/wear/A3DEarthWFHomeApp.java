/*
 * Drives the home screen: a banner carousel, a watch spinner, bottom navigation, a horizontal
 * recycler, an Audience Network banner and interstitial, a Play in-app update check and a query
 * for connected Wear OS nodes. onCreate binds all of these and starts the node query and the
 * update check. onResume logs network and Bluetooth state, queries the nodes again and rebuilds
 * the banner. Node results, navigation and the buttons go to listener classes that receive this
 * activity and an int.
 */
package com.prirara.fluidwallpaper.magicfluids.livefluid.fluidwallpaper.watchface.wear;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.wearable.Wearable;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.youth.banner.Banner;

import java.util.ArrayList;

import dialogs.AlertBuilder;

import handlers.UpdateCheckListener;

import app.listeners.AdLoadListener;
import listeners.BannerPageListener;
import listeners.ButtonClickListener;
import listeners.HomeListener;
import app.listeners.WatchSelectListener;

import adapters.BannerAdapter;

import repository.BannerRepository;

public class A3DEarthWFHomeApp extends AppCompatActivity {
    /**
     * Passed as the int to BannerPageListener, the navigation HomeListener and the settings
     * ButtonClickListener.
     */
    public static final int DEFAULT_VALUE = 0;
    public Banner homeBanner;
    public Spinner watchSpinner;
    public BottomNavigationView navView;
    public ImageView watchImage;
    public TextView watchText;
    /**
     * Built in onCreate's ad block and destroyed in onDestroy; it stays null if an earlier step of
     * that block throws.
     */
    public InterstitialAd interstitialAd;
    public AppUpdateManager updateManager;
    public int adShowCount = 0;
    /**
     * Built by showLoadingDialog, which creates the dialog but does not show it.
     */
    public AlertDialog progressDialog;
    public LinearLayout adLoading, adLayout;
    public BluetoothAdapter bluetoothAdapter;
    public AdView adView;
    @Override
    public final void onResume() {
        super.onResume();

        if (isInternetOn()) {
            Log.e("Internet On","Internet On");
        } else {
            Log.e("Internet Off","Internet Off");
        }

        // Fetched again on each resume; getDefaultAdapter returns null on devices without
        // Bluetooth, and that case is logged the same way as a disabled adapter.
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        if (bluetoothAdapter != null) {
            if (bluetoothAdapter.isEnabled()) {
                Log.e("Bluetooth On","Bluetooth On");
            } else {
                Log.e("Bluetooth Off","Bluetooth Off");
            }
        }else {
            Log.e("Bluetooth Off","Bluetooth Off");
        }
        // The node list arrives asynchronously, and a complete listener fires on both success and
        // failure; here HomeListener gets 2, where onCreate's query passes 1.
        Wearable.getNodeClient(this).getConnectedNodes().addOnCompleteListener(new HomeListener(this,2));


    loadBannerAd();


    }

    /**
     * Destroys the old view, makes adLayout hold only the new one, then loads it with an
     * AdLoadListener built with 2. Exceptions are swallowed, so a failure can leave the previous
     * view destroyed and adLayout empty.
     */
    public final void loadBannerAd() {

        try {
            AudienceNetworkAds.initialize(this);
            if (adView != null) {
                adView.destroy();
            }
            adView = new com.facebook.ads.AdView(this, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
            adLayout.removeAllViews();
            adLayout.addView(adView);
            AdLoadListener adLoadListener = new AdLoadListener(this,2);
            adView.loadAd(adView.buildLoadAdConfig().withAdListener(adLoadListener).build());
        } catch (Exception e) {

        }
    }

    @SuppressLint("DefaultLocale")
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 89 is handled; any other code just passes to super.
        if (requestCode == 89) {
            if (resultCode == RESULT_OK) {
                // checkForUpdate must have set updateManager first. If it is still null, the call on
                // the next line throws.
                this.updateManager.completeUpdate();

                Log.e("%%%%%%%%%%Update App", "%%%%%%%%Update App" + resultCode);
            } else if (resultCode == RESULT_CANCELED) {
                Log.e("Update CANCELED)", "Update CANCELED)" + resultCode);
            } else {
                // Any result other than RESULT_OK and RESULT_CANCELED ends up here.
                Log.e("Update Error)", "Update Error)" + resultCode);
            }
        }
    }

    @Override
    public final void onDestroy() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    public final void showLoadingDialog() {
        // Inflated with a null parent, so the layout's root params are dropped, and the size is
        // set on the dialog window instead.
        View dialogView = LayoutInflater.from(this).inflate(R.layout.act_loading_screen, null);
        progressDialog = new AlertBuilder(this, R.style.FullScreenDialogTheme)
                .setView(dialogView).build().create();

        if (progressDialog.getWindow() != null) {
            Log.e("===ADS ","===aDs===");
            progressDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.background_dark);
            progressDialog.getWindow().setGravity(Gravity.CENTER);
        }
    }

    /**
     * Returns true only for an active network whose capabilities include both INTERNET and
     * VALIDATED; a null manager, network or capability set gives false. For example, a Wi-Fi link
     * behind a sign-in portal has INTERNET but not VALIDATED, so it counts as off.
     */
    public final boolean isInternetOn() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            Network network = connectivityManager.getActiveNetwork();
            if (network != null) {
                NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(network);
                return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
            }
        }
        return false;
    }

    public final void checkForUpdate() {
        // Kept in the field because onActivityResult calls completeUpdate on it.
        this.updateManager = AppUpdateManagerFactory.create(this);
        Task<AppUpdateInfo> task = this.updateManager.getAppUpdateInfo();

        // The result is handled on the main thread by UpdateCheckListener built with 18; only a
        // success listener is attached.
        task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new UpdateCheckListener(this ,18));
    }

    @SuppressLint("MissingInflatedId")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);


        Log.e("2","2");
        // The ad loading view starts visible and the ad container hidden; nothing in this class
        // changes either.
        adLoading = (LinearLayout) findViewById(R.id.adloading);
        adLoading.setVisibility(View.VISIBLE);
        adLayout = (LinearLayout) findViewById(R.id.adlayout);
        adLayout.setVisibility(View.GONE);
        navView = (BottomNavigationView) findViewById(R.id.nav_view);

        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        watchImage = (ImageView) findViewById(R.id.img_watch);
        watchText = (TextView) findViewById(R.id.txt_watch);
        watchSpinner = (Spinner) findViewById(R.id.spinner_nodes);
        LinearLayout linearLayout = findViewById(R.id.watchads);
        linearLayout.setVisibility(View.GONE);
        homeBanner = findViewById(R.id.homebanner);
        ArrayList banners = BannerRepository.getBanners();
        BannerAdapter bannerAdapter = new BannerAdapter(banners);
        // Uses the same repository list as the guide, starting on the first item and following
        // this activity's lifecycle.
        homeBanner.setAdapter(bannerAdapter)
                .setCurrentItem(0)
                .addBannerLifecycleObserver(this)
                .addOnPageChangeListener(new BannerPageListener(DEFAULT_VALUE));
        RecyclerView adsrecycleview = (RecyclerView) findViewById(R.id.adsrecycleview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        adsrecycleview.setLayoutManager(layoutManager);
       // HomeListener is constructed with 0 here, and with 1 and 2 for the node queries.
       navView.setOnItemSelectedListener(new HomeListener(this,DEFAULT_VALUE));

       // If any step throws, the rest of this block is skipped, so interstitialAd can stay null;
       // loadBannerAd catches its own exceptions, so it cannot stop the steps after it.
       try {
           AudienceNetworkAds.initialize(this);
           loadBannerAd();
           showLoadingDialog();
           interstitialAd = new InterstitialAd(this, "YOUR_INTERSTITIAL_PLACEMENT_ID");

       } catch (Exception e) {

       }

        // One listener class serves settings, thumb and gallery, told apart by 0, 1 and 2.
        findViewById(R.id.btn_settings).setOnClickListener(new ButtonClickListener(this,DEFAULT_VALUE));
        findViewById(R.id.btn_thumb).setOnClickListener(new ButtonClickListener(this,1));

        // onResume queries again right after this, so on first start the nodes are requested
        // twice.
        Wearable.getNodeClient(this).getConnectedNodes().addOnCompleteListener(new HomeListener(this,1));

        watchSpinner.setOnItemSelectedListener(new WatchSelectListener(this));

        findViewById(R.id.btn_gallery).setOnClickListener(new ButtonClickListener(this,2));

        if (isInternetOn()) {
            Log.e("Internet On","Internet On");
        } else {
            Log.e("Internet Off","Internet Off");
        }

        if (bluetoothAdapter != null) {
            if (bluetoothAdapter.isEnabled()) {
                Log.e("Bluetooth On","Bluetooth On");
            } else {
                Log.e("Bluetooth Off","Bluetooth Off");
            }
        }else {
            Log.e("Bluetooth Off","Bluetooth Off");
        }
       try {

                // Any exception from creating the update manager or starting the query is ignored,
                // and onCreate still returns normally.
                checkForUpdate();
            } catch (Exception ignored) {
            }

    }



}
