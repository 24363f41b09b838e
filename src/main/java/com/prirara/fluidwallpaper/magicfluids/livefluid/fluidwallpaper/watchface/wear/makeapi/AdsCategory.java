package com.prirara.fluidwallpaper.magicfluids.livefluid.fluidwallpaper.watchface.wear.makeapi;

/**
 * One advertised app of the home ads list, as Gson reads it from the API.
 */
public class AdsCategory {
    private String name;
    private String imageUrl;
    private String packageName;

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getPackageName() {
        return packageName;
    }
}
