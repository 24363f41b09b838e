package com.prirara.fluidwallpaper.magicfluids.livefluid.fluidwallpaper.watchface.wear;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.bumptech.glide.load.resource.gif.GifOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * Startup setup: picture decoding options are fixed here, before any screen asks for an image.
 */
public class MyApp extends Application {
    public static final String DEVICE_NAME = "device_name";
    /** Reset by the frame guide each time it opens. */
    public static int counter = 0;

    /** The app's own preferences, which also keep the chosen device. */
    public static SharedPreferences getAppData(Context context) {
        return context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
    }

    /** The name of the chosen device, or null before one is chosen. */
    public static String getDeviceName(Context context) {
        return getAppData(context).getString(DEVICE_NAME, null);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        GlideBuilder builder = new GlideBuilder();
        RequestOptions requestOptions = new RequestOptions();

        requestOptions = requestOptions
                .set(Downsampler.DECODE_FORMAT, DecodeFormat.PREFER_RGB_565)
                .set(GifOptions.DECODE_FORMAT, DecodeFormat.PREFER_RGB_565)
                .set(Downsampler.ALLOW_HARDWARE_CONFIG, false);
        builder.setDefaultRequestOptions(requestOptions);

        // Replaces any Glide set up before, under Glide's own lock.
        Glide.init(this, builder);
    }

}
