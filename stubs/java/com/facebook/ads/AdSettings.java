// Stand-in for Audience Network.
package com.facebook.ads;

public final class AdSettings {
    public static void setTestMode(boolean testMode) {}
}
