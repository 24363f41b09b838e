package com.prirara.fluidwallpaper.magicfluids.livefluid.fluidwallpaper.watchface.wear.makeapi;

/**
 * The answer of {@link ApiService#getAds()}; no screen reads its content yet.
 */
public class AdsResponse {
}
