/*
 * Reacts to the full-screen events of an app-open ad shown by AppOpenLoadCallback. It keeps the
 * static AppOpenAds.isShowingAd flag in step and reports the outcome through the owner's callback.
 */
package com.quasavel.fightbattlemobmcpe.adskoss;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class AppOpenFullScreenCallback extends FullScreenContentCallback {
    public final AppOpenLoadCallback appOpenLoadCallback;
    public AppOpenFullScreenCallback(AppOpenLoadCallback owner) {
        this.appOpenLoadCallback = owner;
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public void onAdDismissedFullScreenContent() {
        // Dropping the stored ad means this instance can't be shown again, and dismissal reports
        // false.
        appOpenLoadCallback.ads.appOpenAd = null;
        AppOpenAds.isShowingAd = false;
        appOpenLoadCallback.callback.invoke(Boolean.FALSE);
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public void onAdFailedToShowFullScreenContent(AdError error) {
        android.util.Log.d("AppOpenAd", new StringBuilder("failed: ").append(error != null ? error.getMessage() : null).toString());
        // A failed show reports true and leaves both the stored ad and isShowingAd unchanged.
        appOpenLoadCallback.callback.invoke(Boolean.TRUE);
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public void onAdShowedFullScreenContent() {
        AppOpenAds.isShowingAd = true;
    }
}
