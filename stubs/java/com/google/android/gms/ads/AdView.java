// Stand-in for Google Mobile Ads: a blank banner; loadAd needs a size, then a non-empty ad unit id loads.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.FrameLayout;

public final class AdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;
    private AdListener listener;

    public AdView(Context context) { super(context); }
    public void setAdSize(AdSize adSize) { this.adSize = adSize; }
    public void setAdUnitId(String adUnitId) { this.adUnitId = adUnitId; }
    public void setAdListener(AdListener listener) { this.listener = listener; }

    public void loadAd(AdRequest request) {
        if (adSize == null) throw new IllegalStateException("The ad size must be set before loadAd is called.");
        new Handler(Looper.getMainLooper()).post(() -> {
            // Throws when no listener was set, which Google Mobile Ads allows; only an empty id
            // fails.
            if (TextUtils.isEmpty(adUnitId)) listener.onAdFailedToLoad(new LoadAdError("empty ad unit id"));
            else listener.onAdLoaded();
        });
    }
}
