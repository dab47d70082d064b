/*
 * Drives one Facebook Audience Network interstitial request. On load it dismisses the optional
 * loading dialog and shows the interstitial held by AdManager. A load error and a user dismissal
 * both dismiss the dialog and call onResult with false, so the caller gets the same value for
 * both.
 */
package com.quasavel.fightbattlemobmcpe.adskoss;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.quasavel.fightbattlemobmcpe.viewkoss.LoadingDialog;

public final class FacebookInterstitialListener implements InterstitialAdListener {
    public final AdManager manager;
    public final LoadingDialog loadingDialog;
    public final kotlin.jvm.functions.Function1 onResult;

    public FacebookInterstitialListener(AdManager manager, LoadingDialog loadingDialog, kotlin.jvm.functions.Function1 onResult) {
        this.manager = manager;
        this.loadingDialog = loadingDialog;
        this.onResult = onResult;
    }

    @Override // com.facebook.ads.AdListener
    public void onAdClicked(Ad ad) {
    }

    @Override // com.facebook.ads.AdListener
    public void onAdLoaded(Ad ad) {
        LoadingDialog dialog = this.loadingDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        // This shows the manager's interstitial, not the Ad passed in, so the listener has to be
        // attached to that same instance.
        this.manager.getInterstitialAd().show();
    }

    @Override // com.facebook.ads.AdListener
    public void onError(Ad ad, AdError error) {
        // The dialog is optional, so each handler checks it for null before dismissing.
        LoadingDialog dialog = this.loadingDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        this.onResult.invoke(Boolean.FALSE);
    }

    @Override // com.facebook.ads.InterstitialAdListener
    public void onInterstitialDismissed(Ad ad) {
        LoadingDialog dialog = this.loadingDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        this.onResult.invoke(Boolean.FALSE);
    }

    @Override // com.facebook.ads.InterstitialAdListener
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override // com.facebook.ads.AdListener
    public void onLoggingImpression(Ad ad) {
    }
}
