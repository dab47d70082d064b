/*
 * Handles ironSource rewarded video events for one request. Every handler dismisses the loading
 * dialog without a null check, so the dialog passed in has to be non-null. Only the reward and
 * show-failure handlers call onReward. Start, open, end, close and click only dismiss the dialog,
 * so a video closed without a reward never calls onReward.
 */
package com.quasavel.fightbattlemobmcpe.adskoss;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;
import com.quasavel.fightbattlemobmcpe.viewkoss.LoadingDialog;

/**
 * ironSource rewarded video listener. onReward gets the pair (true, false) when a video is
 * rewarded, and (false, true) when it fails to show.
 */
public final class IronSourceRewardedListener implements RewardedVideoListener {

    public final LoadingDialog loadingDialog;

    public final kotlin.jvm.functions.Function2 onReward;

    public IronSourceRewardedListener(LoadingDialog loadingDialog, kotlin.jvm.functions.Function2 onReward) {
        this.loadingDialog = loadingDialog;
        this.onReward = onReward;
    }
    @Override // com.ironsource.mediationsdk.sdk.RewardedVideoListener
    public void onRewardedVideoAvailabilityChanged(boolean available) {
        IronSource.isRewardedVideoAvailable();
    }

    @Override // com.ironsource.mediationsdk.sdk.RewardedVideoListener
    public void onRewardedVideoAdStarted() {
        loadingDialog.dismiss();
    }

    @Override // com.ironsource.mediationsdk.sdk.RewardedVideoListener
    public void onRewardedVideoAdShowFailed(IronSourceError error) {
        loadingDialog.dismiss();
        // Reports (false, true): no reward, and the second flag marks the failure.
        onReward.invoke(Boolean.FALSE, Boolean.TRUE);
    }
    
    @Override // com.ironsource.mediationsdk.sdk.RewardedVideoListener
    public void onRewardedVideoAdClosed() {
        loadingDialog.dismiss();
    }
    
    @Override // com.ironsource.mediationsdk.sdk.RewardedVideoListener
    public void onRewardedVideoAdOpened() {
        loadingDialog.dismiss();
    }
    
    @Override // com.ironsource.mediationsdk.sdk.RewardedVideoListener
    public void onRewardedVideoAdRewarded(Placement placement) {
        loadingDialog.dismiss();
        // Reports (true, false): a reward was earned, and the show did not fail.
        onReward.invoke(Boolean.TRUE, Boolean.FALSE);
    }
    
    @Override // com.ironsource.mediationsdk.sdk.RewardedVideoListener
    public void onRewardedVideoAdEnded() {
        loadingDialog.dismiss();
    }
    
    @Override // com.ironsource.mediationsdk.sdk.RewardedVideoListener
    public void onRewardedVideoAdClicked(Placement placement) {
        loadingDialog.dismiss();
    }
}
