/*
 * Loads and then shows a StartApp rewarded video. Once the ad is received, it dismisses the
 * loading dialog, registers a video listener for completion and a display listener for hide and
 * failure, and then shows the ad. A failed receive dismisses the dialog and reports (false, true).
 * The dialog is dismissed without a null check, so it has to be non-null.
 */
package com.quasavel.fightbattlemobmcpe.adskoss;

import android.util.Log;

import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;
import com.startapp.sdk.adsbase.adlisteners.VideoListener;
import com.quasavel.fightbattlemobmcpe.viewkoss.LoadingDialog;

import kotlin.jvm.internal.Intrinsics;

public final class StartAppRewardListener implements AdEventListener {
    public final LoadingDialog loadingDialog;

    public final kotlin.jvm.functions.Function2 onReward;

    public final StartAppAd startAppAd;

    public StartAppRewardListener(LoadingDialog loadingDialog, kotlin.jvm.functions.Function2 onReward, StartAppAd startAppAd) {
        this.loadingDialog = loadingDialog;
        this.onReward = onReward;
        this.startAppAd = startAppAd;
    }

    @Override // com.startapp.sdk.adsbase.adlisteners.AdEventListener
    public void onFailedToReceiveAd(Ad ad) {
        loadingDialog.dismiss();
        onReward.invoke(Boolean.FALSE, Boolean.TRUE);
    }
    
    @Override // com.startapp.sdk.adsbase.adlisteners.AdEventListener
    public void onReceiveAd(Ad ad) {
        // Kotlin null check: a null ad throws before the dialog is dismissed.
        Intrinsics.checkNotNullParameter(ad, "ad");
        Log.e("startapp1","load video reward");
        loadingDialog.dismiss();
        // onReward gets (true, false) only on video completion, and (false, false) when the ad is
        // hidden. Only a failed load or a failed display sends (false, true).
        AdDisplayListener displayListener = new AdDisplayListener() {
            @Override
            public void adDisplayed(Ad ad) {
                Log.e("startapp1","tayang video reward");
            }

            @Override
            public void adHidden(Ad ad) {
                Log.e("startapp1","hide video reward");
                // A completed video can lead to two calls: (true, false) on completion, then
                // (false, false) when the ad is hidden.
                onReward.invoke(Boolean.FALSE, Boolean.FALSE);
            }

            @Override
            public void adNotDisplayed(Ad ad) {
                onReward.invoke(Boolean.FALSE, Boolean.TRUE);
            }

            @Override
            public void adClicked(Ad ad) {
            }
        };
        // The video listener is set before showAd so that completion during playback is delivered.
        startAppAd.setVideoListener(new VideoListener() {
            @Override
            public void onVideoCompleted() {
                Log.e("startapp1","complete video reward");
                onReward.invoke(Boolean.TRUE, Boolean.FALSE);
            }
        });
        startAppAd.showAd(displayListener);
    }
}
