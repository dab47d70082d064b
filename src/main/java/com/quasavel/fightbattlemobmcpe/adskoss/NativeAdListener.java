package com.quasavel.fightbattlemobmcpe.adskoss;

import android.app.Activity;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * Google native ad listener of a plain frame. A failed load puts the Audience Network native ad
 * in the frame instead.
 */
public final class NativeAdListener extends AdListener {
    public final AdsManager ads;
    public final FrameLayout container;

    public NativeAdListener(AdsManager ads, FrameLayout container, Activity activity) {
        this.ads = ads;
        this.container = container;
    }

    @Override // com.google.android.gms.ads.AdListener
    public void onAdFailedToLoad(LoadAdError error) {
        super.onAdFailedToLoad(error);
        com.facebook.ads.NativeAd fanNative = ads.adManager.newNativeAd();
        fanNative.setAdListener(new FacebookFrameNativeAdListener(ads.adManager, fanNative, container));
        fanNative.loadAd();
    }
}
