// Stand-in for Meta's Audience Network SDK (see AudienceNetworkAds): an interstitial's answers.
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
