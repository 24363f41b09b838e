/*
 * Shows a "Device List" screen that fetches device names off the main thread, with a banner ad and
 * an interstitial ad from the Audience Network SDK. onCreate sets up the views, a loading dialog,
 * both ads and a list adapter, and then starts loadDevices. loadDevices runs DeviceNamesTask on an
 * IO thread and passes its result to DeviceLoadHandler on the main thread. That subscription is
 * kept in disposables so onDestroy can cancel it. loadBannerAd runs from onCreate and again from
 * every onResume, replacing the previous AdView each time.
 */
package com.prirara.fluidwallpaper.magicfluids.livefluid.fluidwallpaper.watchface.wear.activity;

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

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.prirara.fluidwallpaper.magicfluids.livefluid.fluidwallpaper.watchface.wear.MyApp;
import com.prirara.fluidwallpaper.magicfluids.livefluid.fluidwallpaper.watchface.wear.R;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;

import common.BackPressedCallback;
import common.BannerAdListener;

import listeners.DeviceLoadHandler;
import listeners.ErrorLogger;
import listeners.InterstitialCallback;

import adapters.DeviceAdapter;

import tasks.DeviceNamesTask;

public class MagicFluids3DWatchFaceDeviceList extends AppCompatActivity implements View.OnClickListener {

    public static final int INITIAL_STATE = 0;

    public LinearLayout adContainer;
    public InterstitialAd interstitialAd;
    public AdView adView;
    public LinearLayout loadingLayout;
    public Dialog loadingDialog;
    public DeviceAdapter deviceAdapter;
    public RecyclerView recyclerView;

    /**
     * loadDevices empties this list before each fetch starts, so a repeated load begins from an
     * empty list.
     */
    public final ArrayList devices = new ArrayList<>();
    /**
     * Holds the Rx subscriptions this screen starts. Disposing it in onDestroy stops pending
     * results from reaching the handlers of a destroyed activity, and RxJava disposes at once
     * anything added after that.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
                super . onCreate ( savedInstanceState);
		
		setContentView (R.layout.watchface_activity_device_list);
		
		ImageButton btnBack = findViewById ( R.id.btn_back);
		btnBack.setOnClickListener(this);
		
		TextView txtTitle = findViewById ( R.id.txt_title);
		txtTitle.setText("Device List");

	
		// The dialog is set up in full here: no title, a transparent window background so only the
		// layout's own shape shows, and no dismissal by an outside touch or by back. Whoever shows
		// it must therefore dismiss it in code.
		loadingDialog = new Dialog(this);
		loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		loadingDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		loadingDialog.setContentView(R.layout.watchface_dialog_loading_ads_interstitial);
		loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		loadingDialog.setCanceledOnTouchOutside(false);
		loadingDialog.setCancelable(false);

		  // The shimmer placeholder starts visible and the ad container hidden; nothing in this
		  // class changes either of them afterwards.
		  loadingLayout = findViewById ( R.id.shimmer_view_container);
		loadingLayout.setVisibility(View.VISIBLE);

		// adContainer has to be looked up before the try block below, because loadBannerAd adds
		// the AdView to it.
		adContainer = findViewById ( R.id.adContainer);
		adContainer.setVisibility(View.GONE);

		// All ad setup shares one try block, so a failing SDK call does not stop the device list
		// from loading. An exception skips every ad step that comes after it in the block.
		try
		{
			AudienceNetworkAds.initialize(this);
			loadBannerAd();
			interstitialAd = new InterstitialAd(this, "YOUR_INTERSTITIAL_PLACEMENT_ID");
			// The interstitial is only requested here, so it can finish loading before it is
			// needed; onDestroy releases it.
			interstitialAd.loadAd(
					interstitialAd.buildLoadAdConfig()
							.withAdListener(new InterstitialCallback(0))
							.build());
		}
		catch (Exception ignored)
		{
		}
		recyclerView = findViewById ( R.id.recycler_view);
		recyclerView.setLayoutManager (new LinearLayoutManager(this));
		// The adapter starts with an empty item list and the app-wide data from MyApp, and is kept
		// in deviceAdapter.
		DeviceAdapter adapter = new DeviceAdapter();
		adapter.items = new ArrayList<>();
		adapter.context = this;
		adapter.appData = MyApp.getAppData(this);
		deviceAdapter = adapter;

		// Runs after the adapter is built, so the load handler finds deviceAdapter already set.
		loadDevices();

		OnBackPressedCallback callback = new BackPressedCallback(this, 3);
		getOnBackPressedDispatcher().addCallback(this, callback);
	}
	/**
	 * Each call destroys the current AdView before building a new one, and removeAllViews then
	 * clears the container so only the new banner stays attached. Because onCreate and the
	 * onResume that follows both call this method, a fresh launch builds two banners and destroys
	 * the first right away. Any exception, a null adContainer included, is swallowed.
	 */
	public final void loadBannerAd() {
		// Initialize the AdView
		try {
			AudienceNetworkAds.initialize(this);
			if (adView != null) {
				adView.destroy();
			}
			adView = new AdView(this, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);

			adContainer.removeAllViews();

			// Add the AdView to your layout
			adContainer.addView(adView);
			BannerAdListener bannerAdListener = new BannerAdListener(this, 2);

			// Load an ad into the AdView
			adView.loadAd(adView.buildLoadAdConfig()
					.withAdListener(bannerAdListener)
					.build());
		}
		catch (Exception ignored)
		{
		}
	}
	@Override
	public void onClick(View view) {
		int id = view.getId();
		// Sends the tap through the dispatcher, so the registered BackPressedCallback handles it
		// in the same way as a system back, and then applies the slide animation.
		if (id == R.id.btn_back) {
			getOnBackPressedDispatcher().onBackPressed();
			overridePendingTransition(R.anim.slide_out_left_in, R.anim.slide_out_left_out);
		}
	}

	private void loadDevices() {

		if (!devices.isEmpty()) {
			devices.clear();
		}

		// Fetch the devices on a background thread using RxJava with CompositeDisposable
		Disposable disposable = Observable.fromCallable(new DeviceNamesTask(this, 4))
				.subscribeOn(Schedulers.io()) // Perform the task on a background thread
				.observeOn(AndroidSchedulers.mainThread()) // Deliver the result on the main thread
				.subscribe(new DeviceLoadHandler(this, 0), new ErrorLogger(0));

		// Add the subscription to CompositeDisposable
		disposables.add(disposable);

	}



	@Override
	public final void onDestroy() {
		// Releases the ads and the subscriptions before super.onDestroy, while the activity is
		// still valid.
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
		if (adView != null)
		{
			adView.destroy();
		}
		if (interstitialAd != null) {
			interstitialAd.destroy();
		}
		disposables.dispose();
		super.onDestroy();
	}
	
	@Override
	public final void onResume() {
		super . onResume();
		// Rebuilds and reloads the banner each time the screen returns to the foreground.
		loadBannerAd();
	}
}
