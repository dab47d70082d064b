/*
 * Receives the result of an app-open ad load and stores the ad and its load time in the shared
 * AppOpenAds object. When no app-open ad is showing and isAdAvailable agrees, it shows the ad at
 * once in AppOpenAds.currentActivity. A failed load reports false to the callback. After a show,
 * AppOpenFullScreenCallback does the reporting.
 */
package com.quasavel.fightbattlemobmcpe.adskoss;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final kotlin.jvm.functions.Function1 callback;
    public final AppOpenAds ads;

    public AppOpenLoadCallback(AppOpenAds ads, kotlin.jvm.functions.Function1 l) {
        this.ads = ads;
        this.callback = l;
    }

    @Override // com.google.android.gms.ads.AdLoadCallback
    public void onAdFailedToLoad(LoadAdError error) {
        super.onAdFailedToLoad(error);
        android.util.Log.d("AppOpenAd", new StringBuilder("failed: ").append(error != null ? error.getMessage() : null).toString());
        this.callback.invoke(Boolean.FALSE);
    }

    @Override // com.google.android.gms.ads.AdLoadCallback
    public void onAdLoaded(AppOpenAd ad) {
        AppOpenAds ads = this.ads;
        ads.appOpenAd = ad;
        ads.loadTime = System.currentTimeMillis();
        android.util.Log.d("AppOpenAd", "loaded");
        if (!AppOpenAds.isShowingAd && this.ads.isAdAvailable()) {
            android.util.Log.d("AppOpenAd", "will show ad");
            // The full-screen callback is attached before show so that dismissal and show failure
            // reach the callback.
            AppOpenFullScreenCallback fullScreenCallback = new AppOpenFullScreenCallback(this);
            AppOpenAd appOpenAd = this.ads.appOpenAd;
            if (appOpenAd != null) {
                appOpenAd.setFullScreenContentCallback(fullScreenCallback);
            }
            AppOpenAd appOpenAd2 = this.ads.appOpenAd;
            if (appOpenAd2 != null) {
                appOpenAd2.show(this.ads.currentActivity);
                return;
            }
            return;
        }
        // In this branch the ad stays stored, but the callback is never invoked.
        android.util.Log.d("AppOpenAd", "can't show ad");
    }
}
