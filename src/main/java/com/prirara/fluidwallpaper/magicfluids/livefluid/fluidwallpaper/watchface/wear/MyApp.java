package com.prirara.fluidwallpaper.magicfluids.livefluid.fluidwallpaper.watchface.wear;

import android.app.Application;

import com.bumptech.glide.GeneratedAppGlideModule;
import com.bumptech.glide.c;
import com.bumptech.glide.f_2;
import com.bumptech.glide.load.DecodeFormat;

import p.o_2;

import t.h_2;

import x.a_2;
import x.e_2;

/**
 * Startup setup: picture decoding options are fixed here, before any screen asks for an image.
 */
public class MyApp extends Application {
    @Override
    public void onCreate() {
        super.onCreate();

        f_2 builder = new f_2();
        a_2 requestOptions = new e_2();

        requestOptions = requestOptions
                .k(o_2.f, DecodeFormat.PREFER_RGB_565)
                .k(h_2.a, DecodeFormat.PREFER_RGB_565)
                .k(o_2.i, false);
        builder.m = new D0.f_2((e_2) requestOptions, 11);

        GeneratedAppGlideModule appGlideModule = c.b(this);
        // The c.r check and the c.c call run under one lock on c.class, so no other code
        // synchronized on that class can act between them.
        synchronized (c.class) {
            if (c.r != null) {
                c.d();
            }
            c.c(this, builder, appGlideModule);
        }
    }

}
