// Stand-in for Start.io.
package com.startapp.sdk.adsbase;

public final class StartAppSDK {
    public static void setTestAdsEnabled(boolean enabled) {}
}
