// Stand-in for Google Mobile Ads: a blank ad (empty, non-null assets).
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import com.google.android.gms.ads.MediaContent;

public final class NativeAd {
    private final MediaContent mediaContent = new MediaContent();
    public void destroy() {}
    /**
     * Text, icon and rating are never null here, while Google Mobile Ads may give null for an
     * absent asset.
     */
    public String getHeadline() { return ""; }
    public String getBody() { return ""; }
    public String getCallToAction() { return ""; }
    public Image getIcon() { return new Image(); }
    public String getAdvertiser() { return ""; }
    public String getPrice() { return ""; }
    public String getStore() { return ""; }
    public Double getStarRating() { return 0.0; }
    public MediaContent getMediaContent() { return mediaContent; }

    public static final class Image {
        public Drawable getDrawable() { return new ColorDrawable(); }
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }
}
