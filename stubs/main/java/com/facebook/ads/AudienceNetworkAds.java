// Stand-in for Meta's Audience Network SDK, which no registry here serves. It reaches no ad
// server: every load answers "No fill" on the main thread, as the SDK does when it has no ad,
// unless a test has called AdSettings.setTestMode(true), and then it answers with an ad.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class AudienceNetworkAds {
    private AudienceNetworkAds() {
    }

    public static void initialize(Context context) {
    }

    /** Answers a load on the main thread: an ad when test mode fills, else "No fill". */
    static void answer(Ad ad, AdListener listener, Runnable onFill) {
        boolean fill = AdSettings.isTestMode();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fill) {
                onFill.run();
            }
            if (listener == null) {
                return;
            }
            if (fill) {
                listener.onAdLoaded(ad);
            } else {
                listener.onError(ad, new AdError(AdError.NO_FILL_ERROR_CODE, "No fill"));
            }
        });
    }
}
