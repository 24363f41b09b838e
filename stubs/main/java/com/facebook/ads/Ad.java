// Stand-in for Meta's Audience Network SDK (see AudienceNetworkAds): an ad.
package com.facebook.ads;

public interface Ad {
    void destroy();
}
