package com.quasavel.fightbattlemobmcpe.adskoss;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.quasavel.fightbattlemobmcpe.viewkoss.LoadingDialog;

/**
 * ironSource interstitial listener. It shows the ad once ready, using the placement name
 * "DefaultInterstitial".
 */
public final class IronSourceInterstitialListener implements InterstitialListener {

    public final LoadingDialog loadingDialog;
    public final kotlin.jvm.functions.Function1 onResult;

    public IronSourceInterstitialListener(LoadingDialog loadingDialog, kotlin.jvm.functions.Function1 onResult) {
        this.loadingDialog = loadingDialog;
        this.onResult = onResult;
    }

    @Override // com.ironsource.mediationsdk.sdk.InterstitialListener
    public void onInterstitialAdClicked() {
        // Every event repeats the same dialog call, so it runs on whichever event arrives first.
        androidx.fragment.app.l dialog = this.loadingDialog;
        if (dialog != null) {
            dialog.v0(false, false);
        }
    }

    @Override // com.ironsource.mediationsdk.sdk.InterstitialListener
    public void onInterstitialAdClosed() {
        androidx.fragment.app.l dialog = this.loadingDialog;
        if (dialog != null) {
            dialog.v0(false, false);
        }
        // Only close, load failure and show failure call onResult, each with false. Open, click
        // and show success never do.
        this.onResult.invoke(Boolean.FALSE);
    }

    @Override // com.ironsource.mediationsdk.sdk.InterstitialListener
    public void onInterstitialAdLoadFailed(IronSourceError p0) {
        androidx.fragment.app.l dialog = this.loadingDialog;
        if (dialog != null) {
            dialog.v0(false, false);
        }
        this.onResult.invoke(Boolean.FALSE);
    }

    @Override // com.ironsource.mediationsdk.sdk.InterstitialListener
    public void onInterstitialAdOpened() {
        androidx.fragment.app.l dialog = this.loadingDialog;
        if (dialog != null) {
            dialog.v0(false, false);
        }
    }

    @Override // com.ironsource.mediationsdk.sdk.InterstitialListener
    public void onInterstitialAdReady() {
        androidx.fragment.app.l dialog = this.loadingDialog;
        if (dialog != null) {
            dialog.v0(false, false);
        }
        // Show is requested from inside the ready callback, so a ready ad is displayed without
        // waiting for a separate call.
        IronSource.showInterstitial("DefaultInterstitial");
    }

    @Override // com.ironsource.mediationsdk.sdk.InterstitialListener
    public void onInterstitialAdShowFailed(IronSourceError p0) {
        androidx.fragment.app.l dialog = this.loadingDialog;
        if (dialog != null) {
            dialog.v0(false, false);
        }
        this.onResult.invoke(Boolean.FALSE);
    }

    @Override // com.ironsource.mediationsdk.sdk.InterstitialListener
    public void onInterstitialAdShowSucceeded() {
        androidx.fragment.app.l dialog = this.loadingDialog;
        if (dialog != null) {
            dialog.v0(false, false);
        }
    }
}
