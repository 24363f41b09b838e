/*
 * Retrofit endpoints, relative to the client's base URL, that fetch two JSON files, parsed as
 * CategoryResponse and AdsResponse.
 */
package com.prirara.fluidwallpaper.magicfluids.livefluid.fluidwallpaper.watchface.wear.makeapi;

import retrofit2.Call;
import retrofit2.http.GET;

public interface ApiService {
    @GET("samplewatchface/watchfaceads.json")
    Call<CategoryResponse> getCategories();

    @GET("samplewatchface/homewatchads.json")
    Call<AdsResponse> getAds();
}
