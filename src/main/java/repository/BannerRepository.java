/*
 * Builds a new list of three banner items from drawable resources in a fixed order. Each call
 * returns a fresh list that the caller may change.
 */
package repository;

import com.prirara.fluidwallpaper.magicfluids.livefluid.fluidwallpaper.watchface.wear.R;

import java.util.ArrayList;

import models.BannerItem;

/**
 * The watch-face pictures of the main screens' carousels.
 */
public final class BannerRepository {
   /**
    * The private constructor stops instances, leaving only the static method.
    */
   private BannerRepository() {
   }

   public static ArrayList<BannerItem> getBanners() {
      ArrayList<BannerItem> banners = new ArrayList<>();
      banners.add(new BannerItem(R.drawable.banner1));
      banners.add(new BannerItem(R.drawable.banner2));
      banners.add(new BannerItem(R.drawable.banner3));
      return banners;
   }
}
