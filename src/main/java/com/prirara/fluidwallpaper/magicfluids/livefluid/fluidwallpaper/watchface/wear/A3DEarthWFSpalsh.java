/*
 * Shows the splash screen: it draws behind a transparent status bar, keeps the screen on, and
 * fades the main layout in over 2000 ms while a SplashAnimatorListener built with this activity
 * and 3 receives the animation's events. onStop and onDestroy clear the flag and cancel the fade,
 * and onDestroy also drops the listeners and the reference.
 */
package com.prirara.fluidwallpaper.magicfluids.livefluid.fluidwallpaper.watchface.wear;

import animation.SplashAnimatorListener;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.analytics.FirebaseAnalytics;

public class A3DEarthWFSpalsh extends AppCompatActivity {

    public ObjectAnimator fadeAnimator;
    public static final int NO_VALUE = 0;
    public SharedPreferences prefs;

    @SuppressLint("NewApi")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        Log.e("===Spalash===", "==");
        prefs = getSharedPreferences("app_preferences", Context.MODE_PRIVATE);

        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        mFirebaseAnalytics.setAnalyticsCollectionEnabled(true);

        // On API 30 and up the insets controller is used; appearance 0 with the light-status-bars
        // mask clears that bit, so status bar icons are drawn light.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            getWindow().setDecorFitsSystemWindows(false);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            WindowInsetsController controller = getWindow().getInsetsController();
            if (controller != null) {
                controller.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
            }
        } else {
            // Older versions get the same edge-to-edge layout through system UI visibility flags.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        getWindow().setNavigationBarColor(getResources().getColor(R.color.color_bottom));

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        RelativeLayout rl = findViewById(R.id.lnr_main);
        fadeAnimator = ObjectAnimator.ofFloat(rl, "alpha", 0f, 1f);
        fadeAnimator.setDuration(2000);
        fadeAnimator.start();

        // Added after start(); cancel() on a running fade notifies onAnimationCancel and then
        // onAnimationEnd, so stopping the screen also reaches this listener.
        fadeAnimator.addListener(new SplashAnimatorListener(this,3));
    }

    @Override
    public final void onBackPressed() {
        // No super call; back just finishes the splash.
        finish();
    }

    @Override
    public final void onStop() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onStop();
        if (fadeAnimator != null) {
            fadeAnimator.cancel();
        }
    }

    @Override
    public final void onDestroy() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Listeners are removed only after cancel, so the listener still hears the cancel; nulling
        // the field makes later null checks skip it.
        if (fadeAnimator != null) {
            fadeAnimator.cancel();
            fadeAnimator.removeAllListeners();
            fadeAnimator = null;
        }
        super.onDestroy();
    }


}
