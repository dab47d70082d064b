/*
 * Holds AppLovin MAX ad state: settings, an interstitial and a native ad loader. The constructor
 * leaves all three unset and only requires a non-null context.
 */
package com.quasavel.fightbattlemobmcpe.adskoss;

import android.content.Context;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.quasavel.fightbattlemobmcpe.model.AdSettings;

import kotlin.jvm.internal.Intrinsics;

public final class MaxAdHolder {

    public AdSettings settings;
    
    /**
     * MaxInterstitialListener reads this field after a load and throws if it is null, so it has to
     * be assigned before the load starts.
     */
    public MaxInterstitialAd interstitialAd;
    public MaxNativeAdLoader nativeAdLoader;

    public MaxAdHolder(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
    }
}
