/*
 * Binds a list of BannerItem entries to a banner carousel, setting each page's image view to the
 * item's drawable resource.
 */
package adapters;

import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.List;

import models.BannerItem;

/**
 * Shows each {@link BannerItem}'s picture in a banner carousel.
 */
public class BannerAdapter extends BannerImageAdapter<BannerItem> {
   public BannerAdapter(List<BannerItem> banners) {
      super(banners);
   }

   @Override
   public void onBindView(BannerImageHolder holder, BannerItem data, int position, int size) {
      holder.imageView.setImageResource(data.drawable);
   }
}
