// Stand-in for Start.io: loads succeed; a show reports its video done.
package com.startapp.sdk.adsbase;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;
import com.startapp.sdk.adsbase.adlisteners.VideoListener;

public final class StartAppAd extends Ad {
    public enum AdMode { REWARDED_VIDEO }

    private VideoListener videoListener;

    public StartAppAd(Context context) {}
    public static void disableSplash() {}
    public void setVideoListener(VideoListener listener) { videoListener = listener; }

    /**
     * Always succeeds and ignores mode, while Start.io can call onFailedToReceiveAd.
     */
    public void loadAd(AdMode mode, AdEventListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onReceiveAd(this));
    }

    public void showAd(AdDisplayListener listener) {
        // Never calls adNotDisplayed, unlike Start.io.
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.adDisplayed(this);
            if (videoListener != null) videoListener.onVideoCompleted();
            listener.adHidden(this);
        });
    }
}
