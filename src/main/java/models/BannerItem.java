package models;

/**
 * One picture of a banner carousel.
 */
public final class BannerItem {
   public final int drawable;

   public BannerItem(int drawable) {
      this.drawable = drawable;
   }
}
