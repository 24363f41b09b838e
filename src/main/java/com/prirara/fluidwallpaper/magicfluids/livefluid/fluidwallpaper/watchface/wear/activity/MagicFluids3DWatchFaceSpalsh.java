/*
 * Shows the splash screen. onCreate initializes the Audience Network SDK, opens the private
 * app_preferences store, turns on Firebase Analytics collection, keeps the screen on and fades the
 * splash layout from alpha 0 to 1 over 2000 ms. What follows the fade is left to a
 * SplashAnimatorListener that is given this activity. onStop and onDestroy both clear
 * keep-screen-on and cancel the animator, and onDestroy also removes its listeners and drops the
 * reference.
 */
package com.prirara.fluidwallpaper.magicfluids.livefluid.fluidwallpaper.watchface.wear.activity;

import android.animation.ObjectAnimator;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import animation.SplashAnimatorListener;

import com.facebook.ads.AudienceNetworkAds;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.prirara.fluidwallpaper.magicfluids.livefluid.fluidwallpaper.watchface.wear.R;

public class MagicFluids3DWatchFaceSpalsh extends AppCompatActivity {


    public ObjectAnimator fadeAnimator;
    public static final int defaultValue = 0;

    public SharedPreferences preferences;

    /**
     * Back closes the splash at once, without waiting for the fade.
     */
    @Override
    public final void onBackPressed() {
        finish();
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);
        Log.e("===Spalash===","==");


        AudienceNetworkAds.initialize(this);
        // MODE_PRIVATE limits the store to this app.
        preferences = getSharedPreferences("app_preferences", MODE_PRIVATE);



        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        firebaseAnalytics.setAnalyticsCollectionEnabled(true);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Apply fade-in animation
        RelativeLayout relativeLayout = findViewById(R.id.splash_screen);
        // Animates the view's alpha property from fully transparent to fully opaque.
        fadeAnimator = ObjectAnimator.ofFloat(relativeLayout, "alpha", 0f, 1f);
        fadeAnimator.setDuration(2000); // Set the animation duration in milliseconds
        fadeAnimator.start();



        fadeAnimator.addListener(new SplashAnimatorListener(this,4));

    }
    /**
     * Cancels before removing listeners, so the listener still gets the cancel and end callbacks
     * that Animator.cancel sends. Setting the field to null lets the second check in onStop be
     * skipped safely.
     */
    @Override
    public final void onDestroy() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Stop the fade-in animation
        if (fadeAnimator != null) {
            fadeAnimator.cancel();
            fadeAnimator.removeAllListeners();
            fadeAnimator = null; // Set to null to release the reference
        }
        super.onDestroy();
    }

    /**
     * Cancelling here means a splash that goes to the background never finishes its fade. The
     * listener still gets the end callback that cancel sends.
     */
    @Override
    public final void onStop() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onStop();

        // Stop the fade-in animation if the activity is stopped
        if (fadeAnimator != null) {
            fadeAnimator.cancel();
        }
    }


}
