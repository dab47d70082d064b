// Stand-in for AppLovin MAX (only held).
package com.applovin.mediation.nativeAds;

public final class MaxNativeAdLoader {}
