// Stand-in for ironSource: ads are ready once init got a non-empty app key.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

public final class IronSource {
    public enum AD_UNIT { BANNER, INTERSTITIAL, REWARDED_VIDEO }

    private static String appKey;
    private static InterstitialListener interstitial;
    private static RewardedVideoListener rewarded;

    public static void init(Activity activity, String key, AD_UNIT... units) { appKey = key; }
    public static IronSourceBannerLayout createBanner(Activity a, ISBannerSize size) { return new IronSourceBannerLayout(a); }
    /**
     * Loads nothing.
     */
    public static void loadBanner(IronSourceBannerLayout banner) {}
    public static void setInterstitialListener(InterstitialListener l) { interstitial = l; }
    public static void setRewardedVideoListener(RewardedVideoListener l) { rewarded = l; }
    /**
     * True once init got a non-empty key, with nothing loaded, while ironSource checks for a
     * loaded video.
     */
    public static boolean isRewardedVideoAvailable() { return !TextUtils.isEmpty(appKey); }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public static void loadInterstitial() {
        InterstitialListener l = interstitial;
        post(() -> {
            // Readiness rests only on the app key.
            if (isRewardedVideoAvailable()) l.onInterstitialAdReady();
            else l.onInterstitialAdLoadFailed(new IronSourceError());
        });
    }

    public static void showInterstitial(String placement) {
        InterstitialListener l = interstitial;
        post(() -> {
            if (!isRewardedVideoAvailable()) {
                l.onInterstitialAdShowFailed(new IronSourceError());
                return;
            }
            // Reports the whole show sequence at once, with nothing on screen.
            l.onInterstitialAdOpened();
            l.onInterstitialAdShowSucceeded();
            l.onInterstitialAdClosed();
        });
    }

    public static void showRewardedVideo() {
        RewardedVideoListener l = rewarded;
        post(() -> {
            if (!isRewardedVideoAvailable()) {
                l.onRewardedVideoAdShowFailed(new IronSourceError());
                return;
            }
            l.onRewardedVideoAdOpened();
            l.onRewardedVideoAdStarted();
            l.onRewardedVideoAdEnded();
            l.onRewardedVideoAdRewarded(new Placement());
            l.onRewardedVideoAdClosed();
        });
    }
}
