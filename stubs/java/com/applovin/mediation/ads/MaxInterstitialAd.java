// Stand-in for AppLovin MAX: a non-empty ad unit id loads.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

public final class MaxInterstitialAd {
    private final String adUnitId;
    private final MaxAd ad = new MaxAd() {};
    private MaxAdListener listener;

    public MaxInterstitialAd(String adUnitId, Activity activity) { this.adUnitId = adUnitId; }
    public void setListener(MaxAdListener listener) { this.listener = listener; }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            // Only an empty id fails, and nothing is fetched, unlike MAX.
            if (TextUtils.isEmpty(adUnitId)) listener.onAdLoadFailed(adUnitId, new MaxError() {});
            else listener.onAdLoaded(ad);
        });
    }

    public void showAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            // Reports display and then hide at once, drawing nothing.
            listener.onAdDisplayed(ad);
            listener.onAdHidden(ad);
        });
    }
}
