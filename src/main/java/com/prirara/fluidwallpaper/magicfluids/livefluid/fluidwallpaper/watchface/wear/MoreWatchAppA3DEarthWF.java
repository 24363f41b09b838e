/*
 * Opens a list screen titled as ads, showing a loading panel and hiding the list container at
 * first. On a connected device, a CategoryHolder built with this activity and the number 7 is
 * handed to the shared BackgroundExecutors executor; offline, the loading panel stays up. Back
 * handling works as on the other screens, with an ActivityBackCallback tagged 4, and onDestroy
 * clears the keep-screen-on flag.
 */
package com.prirara.fluidwallpaper.magicfluids.livefluid.fluidwallpaper.watchface.wear;

import tasks.CategoryHolder;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prirara.fluidwallpaper.magicfluids.livefluid.fluidwallpaper.watchface.wear.makeapi.CategoryAdapter;
import com.prirara.fluidwallpaper.magicfluids.livefluid.fluidwallpaper.watchface.wear.makeapi.NetworkUtils;

import java.util.ArrayList;

import app.listeners.ActivityBackCallback;
import app.listeners.BackgroundExecutors;

public class MoreWatchAppA3DEarthWF extends AppCompatActivity implements View.OnClickListener {

    public ArrayList categoryItems;
    public RecyclerView categoryRecyclerView;
    public CategoryAdapter categoryAdapter;
    public LinearLayout recycleViewContainer;
    public LinearLayout loadingContainer;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_morewatchapp);
        findViewById(R.id.btn_back).setOnClickListener(this);
        ((TextView) findViewById(R.id.gallery_title)).setText("More Watch Faces - (Ads)");
        recycleViewContainer = findViewById(R.id.lnr_recycleview);
        loadingContainer = findViewById(R.id.lnr_loading);
        recycleViewContainer.setVisibility(View.GONE);
        loadingContainer.setVisibility(View.VISIBLE);
        categoryRecyclerView = findViewById(R.id.categoryRecyclerView);
        // The RecyclerView gets a vertical linear layout, and categoryAdapter is created below
        // over categoryItems.
        categoryRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        categoryItems = new ArrayList<>();
        categoryItems.clear();
        categoryAdapter = new CategoryAdapter(this, categoryItems);
        try {
            // Only a connected device starts the background load; when offline, onCreate does not
            // try again.
            if (NetworkUtils.isConnectingToInternet(this)) {
                CategoryHolder holder = new CategoryHolder(MoreWatchAppA3DEarthWF.this, 7);
                // The task holds this activity and the number 7 and is run by the shared executor
                // rather than being called directly here.
                BackgroundExecutors.executor.execute(holder);
            } else {
                // Offline, the same visibility set above is applied again, so the loading panel
                // stays on screen.
                recycleViewContainer.setVisibility(View.GONE);
                loadingContainer.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
        }
        // The number 4 identifies this screen to ActivityBackCallback.
        ActivityBackCallback dispatcherCallback = new ActivityBackCallback(MoreWatchAppA3DEarthWF.this, 4);
        getOnBackPressedDispatcher().addCallback(this, dispatcherCallback);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_back) {
            getOnBackPressedDispatcher().onBackPressed();
            overridePendingTransition(R.anim.slide_in_app_reverse, R.anim.slide_out_app_reverse);
        }
    }

    @Override
    public final void onDestroy() {
        // Clears keep-screen-on before the activity is torn down.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onDestroy();
    }

}
