package com.quasavel.fightbattlemobmcpe.adskoss;

import android.content.Context;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.quasavel.fightbattlemobmcpe.model.AdSettings;

import kotlin.jvm.internal.Intrinsics;

/**
 * Audience Network holder: its settings, the interstitial last loaded and the height in pixels
 * (300 dp) its native ads are shown with.
 */
public final class AdManager {
    public final Context context;
    public AdSettings settings;
    public final int nativeAdHeight;
    private InterstitialAd interstitialAd;

    public AdManager(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.nativeAdHeight = (int) (300 * context.getResources().getDisplayMetrics().density);
    }

    public InterstitialAd getInterstitialAd() {
        return interstitialAd;
    }

    /** The listener shows the ad once loaded, through getInterstitialAd(). */
    public void loadInterstitial(InterstitialAdListener listener) {
        interstitialAd = new InterstitialAd(context, AdsManager.id(settings, 2));
        interstitialAd.setAdListener(listener);
        interstitialAd.loadAd();
    }

    public NativeAd newNativeAd() {
        return new NativeAd(context, AdsManager.id(settings, 1));
    }
}
