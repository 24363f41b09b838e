/*
 * Shows the items of one category in a three-column grid, reading the category name and its item
 * list from the extras of the launching intent. With no items the activity finishes right away
 * instead of showing an empty grid, and the back callback is registered in that case too.
 */
package com.prirara.fluidwallpaper.magicfluids.livefluid.fluidwallpaper.watchface.wear;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prirara.fluidwallpaper.magicfluids.livefluid.fluidwallpaper.watchface.wear.makeapi.ItemAdapter;

import java.util.ArrayList;

import app.listeners.ActivityBackCallback;

public class MoreOptions extends AppCompatActivity implements View.OnClickListener {

    public TextView titleText;
    public RecyclerView recyclerView;
    public ItemAdapter itemAdapter;
    public ArrayList categoryItems;
    public String categoryName;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_moreoptions);
        findViewById(R.id.btn_back).setOnClickListener(this);
        titleText = findViewById(R.id.gallery_title);
        recyclerView = findViewById(R.id.recyclerView);
        categoryName = getIntent().getStringExtra("categoryName");
        // The list comes from the parcelable extra "categoryItems" and is null if that extra is
        // absent.
        categoryItems = getIntent().getParcelableArrayListExtra("categoryItems");
        // If the "categoryName" extra is missing, Java string concatenation makes the title read
        // "null Watch Faces".
        titleText.setText(categoryName + " Watch Faces");
        // Both a null list and an empty list lead to finish(), so the adapter is only built when
        // there is at least one item.
        if (categoryItems != null && !categoryItems.isEmpty()) {
            itemAdapter = new ItemAdapter(MoreOptions.this, categoryItems);
            // Three columns per row, so for example seven items fill two full rows and put one
            // item in a third row.
            recyclerView.setLayoutManager(new GridLayoutManager(MoreOptions.this, 3));
            recyclerView.setAdapter(itemAdapter);
        } else {
            finish();
        }
        // The number 3 identifies this screen to ActivityBackCallback.
        ActivityBackCallback dispatcherCallback = new ActivityBackCallback(MoreOptions.this, 3);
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
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onDestroy();
    }

}
