// Stand-in for Meta's Audience Network SDK (see AudienceNetworkAds): test mode, which only a test
// turns on, makes loads fill.
package com.facebook.ads;

public final class AdSettings {
    private static boolean testMode;

    private AdSettings() {
    }

    public static void setTestMode(boolean on) {
        testMode = on;
    }

    public static boolean isTestMode() {
        return testMode;
    }
}
