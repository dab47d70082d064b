/*
 * Runs one AppLovin MAX interstitial request. On load it dismisses the optional loading dialog and
 * shows the interstitial kept in MaxAdHolder. Display failure, hiding and load failure each
 * dismiss the dialog and call onResult with false. Clicks and display events are ignored.
 */
package com.quasavel.fightbattlemobmcpe.adskoss;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.quasavel.fightbattlemobmcpe.viewkoss.LoadingDialog;

import kotlin.jvm.internal.Intrinsics;

public final class MaxInterstitialListener implements MaxAdListener {

    public final LoadingDialog loadingDialog;
    public final kotlin.jvm.functions.Function1 onResult;

    public final MaxAdHolder interstitial;

    public MaxInterstitialListener(MaxAdHolder interstitial, LoadingDialog loadingDialog, kotlin.jvm.functions.Function1 onResult) {
        this.interstitial = interstitial;
        this.loadingDialog = loadingDialog;
        this.onResult = onResult;
    }

    @Override // com.applovin.mediation.MaxAdListener
    public void onAdClicked(MaxAd ad) {
    }

    @Override // com.applovin.mediation.MaxAdListener
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        LoadingDialog dialog = this.loadingDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        this.onResult.invoke(Boolean.FALSE);
    }

    @Override // com.applovin.mediation.MaxAdListener
    public void onAdDisplayed(MaxAd ad) {
    }

    @Override // com.applovin.mediation.MaxAdListener
    public void onAdHidden(MaxAd ad) {
        // Hiding is the normal end of a shown ad, yet it reports false just like the two failures.
        LoadingDialog dialog = this.loadingDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        this.onResult.invoke(Boolean.FALSE);
    }

    @Override // com.applovin.mediation.MaxAdListener
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        LoadingDialog dialog = this.loadingDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        this.onResult.invoke(Boolean.FALSE);
    }

    @Override // com.applovin.mediation.MaxAdListener
    public void onAdLoaded(MaxAd ad) {
        LoadingDialog dialog = this.loadingDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        MaxInterstitialAd maxInterstitialAd = this.interstitial.interstitialAd;
        // A null interstitialAd is treated as an uninitialized property: the Kotlin helper throws
        // UninitializedPropertyAccessException, so the throw null after it is never reached.
        if (maxInterstitialAd == null) {
            Intrinsics.throwUninitializedPropertyAccessException("interstitialAd");
            throw null;
        }
        maxInterstitialAd.showAd();
    }
}
