/*
 * Shows the screen listing more watch faces. onCreate first shows the empty layout and hides the
 * content, then hands this activity to a BackgroundTask on the shared AppExecutors executor, but
 * only when NetworkUtils reports a connection. The list, adapter, RecyclerView and both layouts
 * are public fields on the activity the task receives. The toolbar back button and the system back
 * press both go through the dispatcher, where a BackPressedCallback is registered.
 */
package com.prirara.fluidwallpaper.magicfluids.livefluid.fluidwallpaper.watchface.wear.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prirara.fluidwallpaper.magicfluids.livefluid.fluidwallpaper.watchface.wear.R;
import com.prirara.fluidwallpaper.magicfluids.livefluid.fluidwallpaper.watchface.wear.makeapi.CategoryAdapter;
import com.prirara.fluidwallpaper.magicfluids.livefluid.fluidwallpaper.watchface.wear.makeapi.NetworkUtils;

import common.AppExecutors;
import common.BackPressedCallback;

import java.util.ArrayList;

import tasks.BackgroundTask;

public class MagicFluids3DWatchFaceMore extends AppCompatActivity implements View.OnClickListener {

    /**
     * Raw list shared with categoryAdapter. It is created empty in onCreate, before the adapter is
     * built.
     */
    public ArrayList watchFaces;
    public RecyclerView recyclerView;
    public CategoryAdapter categoryAdapter;
    public LinearLayout contentLayout, emptyLayout;

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if(id==R.id.backbutton){
            // Going through the dispatcher rather than calling finish lets the registered
            // BackPressedCallback decide the outcome. The left slide transition is applied right
            // after.
            getOnBackPressedDispatcher().onBackPressed();
            overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_more_watch_faces);

        ImageButton backButton = findViewById(R.id.backbutton);
        backButton.setOnClickListener(this);
        TextView toolbar_title=(TextView)findViewById(R.id.toolbar_title);
        toolbar_title.setText("More Watch Faces - (Ads)");
        contentLayout = findViewById(R.id.ContentLY);
        emptyLayout = findViewById(R.id.EmptyLY);
        // The empty state shows first. It stays when the device is offline or when the
        // connectivity check throws.
        contentLayout.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.VISIBLE);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        watchFaces = new ArrayList<>();
        watchFaces.clear();
        categoryAdapter = new CategoryAdapter(this, watchFaces);


        try {

            if (NetworkUtils.isConnectingToInternet(this)) {

                // The task runs off the main thread, so any view change it makes has to be posted
                // back to the main thread.
                AppExecutors.executor.execute(new BackgroundTask(this,11));

            } else {

                contentLayout.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.VISIBLE);
            }

        } catch (Exception ignored) {

        }

        BackPressedCallback BackCallback = new BackPressedCallback(this,6);
        getOnBackPressedDispatcher().addCallback(this, BackCallback);


    }

    @Override
    public final void onDestroy() {

        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onDestroy();
    }

}
