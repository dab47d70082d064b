// Stand-in for Google Mobile Ads: a non-empty ad unit id loads.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public final class AppOpenAd {
    private FullScreenContentCallback callback;

    public static void load(Context context, String adUnitId, AdRequest request, AppOpenAdLoadCallback l) {
        new Handler(Looper.getMainLooper()).post(() -> {
            // Only an empty id fails, and nothing is fetched.
            if (TextUtils.isEmpty(adUnitId)) l.onAdFailedToLoad(new LoadAdError("empty ad unit id"));
            else l.onAdLoaded(new AppOpenAd());
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) { this.callback = callback; }

    public void show(Activity activity) {
        FullScreenContentCallback c = callback;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (activity == null) {
                c.onAdFailedToShowFullScreenContent(new AdError("no activity"));
                return;
            }
            // Reports showed and then dismissed at once, drawing nothing.
            c.onAdShowedFullScreenContent();
            c.onAdDismissedFullScreenContent();
        });
    }

    public abstract static class AppOpenAdLoadCallback extends AdLoadCallback<AppOpenAd> {}
}
