// Stand-in for Audience Network: a non-empty placement id loads.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public final class NativeAd implements Ad {
    private final String placementId;
    private NativeAdListener listener;

    public NativeAd(Context context, String placementId) { this.placementId = placementId; }
    public void setAdListener(NativeAdListener listener) { this.listener = listener; }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            // Only an empty id fails, and nothing is fetched.
            if (TextUtils.isEmpty(placementId)) listener.onError(this, new AdError());
            else listener.onAdLoaded(this);
        });
    }
}
