/*
 * Handles ironSource interstitial events for one request. All seven handlers dismiss the optional
 * loading dialog. Readiness shows the ad under the placement name DefaultInterstitial. Close, load
 * failure and show failure each call onResult with false. Open, click and a successful show only
 * dismiss the dialog, so the result arrives once the ad closes.
 */
package com.quasavel.fightbattlemobmcpe.adskoss;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.quasavel.fightbattlemobmcpe.viewkoss.LoadingDialog;

public final class IronSourceInterstitialListener implements InterstitialListener {

    public final LoadingDialog loadingDialog;
    public final kotlin.jvm.functions.Function1 onResult;

    public IronSourceInterstitialListener(LoadingDialog loadingDialog, kotlin.jvm.functions.Function1 onResult) {
        this.loadingDialog = loadingDialog;
        this.onResult = onResult;
    }

    @Override // com.ironsource.mediationsdk.sdk.InterstitialListener
    public void onInterstitialAdClicked() {
        LoadingDialog dialog = this.loadingDialog;
        // The dialog is optional, so every handler repeats this null check before dismissing.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override // com.ironsource.mediationsdk.sdk.InterstitialListener
    public void onInterstitialAdClosed() {
        LoadingDialog dialog = this.loadingDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        // A normal close reports false just as the failures do, so onResult's value can't tell a
        // watched ad from one that never appeared.
        this.onResult.invoke(Boolean.FALSE);
    }

    @Override // com.ironsource.mediationsdk.sdk.InterstitialListener
    public void onInterstitialAdLoadFailed(IronSourceError error) {
        LoadingDialog dialog = this.loadingDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        this.onResult.invoke(Boolean.FALSE);
    }

    @Override // com.ironsource.mediationsdk.sdk.InterstitialListener
    public void onInterstitialAdOpened() {
        LoadingDialog dialog = this.loadingDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override // com.ironsource.mediationsdk.sdk.InterstitialListener
    public void onInterstitialAdReady() {
        LoadingDialog dialog = this.loadingDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        // The ad is shown as soon as it is ready, so the request goes from load to display in one
        // step.
        IronSource.showInterstitial("DefaultInterstitial");
    }

    @Override // com.ironsource.mediationsdk.sdk.InterstitialListener
    public void onInterstitialAdShowFailed(IronSourceError error) {
        LoadingDialog dialog = this.loadingDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        this.onResult.invoke(Boolean.FALSE);
    }

    @Override // com.ironsource.mediationsdk.sdk.InterstitialListener
    public void onInterstitialAdShowSucceeded() {
        LoadingDialog dialog = this.loadingDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
