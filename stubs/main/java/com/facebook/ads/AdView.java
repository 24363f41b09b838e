// Stand-in for Meta's Audience Network SDK (see AudienceNetworkAds): a banner slot that shows a
// plain "Ad" box once a load fills, and nothing once it is destroyed.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView implements Ad {
    public final String placementId;
    public final AdSize adSize;
    private boolean destroyed;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        this.adSize = adSize;
        setGravity(Gravity.CENTER);
        setHeight((int) (adSize.height * context.getResources().getDisplayMetrics().density));
    }

    public AdViewLoadConfig buildLoadAdConfig() {
        return new AdViewLoadConfig();
    }

    public void loadAd() {
        loadAd(new AdViewLoadConfig());
    }

    public void loadAd(AdViewLoadConfig config) {
        AudienceNetworkAds.answer(this, config.listener, () -> {
            if (!destroyed) {
                setText("Ad");
                setBackgroundColor(Color.LTGRAY);
            }
        });
    }

    @Override
    public void destroy() {
        destroyed = true;
        setText(null);
        setBackground(null);
    }

    /** The load's settings; it is its own builder. */
    public static final class AdViewLoadConfig {
        AdListener listener;

        public AdViewLoadConfig withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public AdViewLoadConfig build() {
            return this;
        }
    }
}
