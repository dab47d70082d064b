/*
 * Renders a Facebook Audience Network native ad into a FrameLayout once it loads, using
 * AdManager's context and nativeAdHeight. Every other event, errors included, is ignored, so a
 * failed load leaves the frame as it was.
 */
package com.quasavel.fightbattlemobmcpe.adskoss;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;

public final class FacebookFrameNativeAdListener implements NativeAdListener {
    public final AdManager manager;
    public final NativeAd nativeAd;
    public final FrameLayout container;

    public FacebookFrameNativeAdListener(AdManager manager, NativeAd nativeAd, FrameLayout container) {
        this.manager = manager;
        this.nativeAd = nativeAd;
        this.container = container;
    }
    @Override // com.facebook.ads.AdListener
    public void onAdClicked(Ad ad) {
    }

    @Override // com.facebook.ads.AdListener
    public void onAdLoaded(Ad ad) {
        // NativeAdView.render builds a complete template view from the loaded ad, so no
        // field-by-field binding happens here.
        View nativeAdView = NativeAdView.render(manager.context, nativeAd);
        // Clearing first keeps a single ad view in the frame. The width matches the parent, and
        // the height is manager.nativeAdHeight pixels.
        container.removeAllViews();
        container.addView(nativeAdView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, manager.nativeAdHeight));
    }

    @Override // com.facebook.ads.NativeAdListener
    public void onMediaDownloaded(Ad ad) {
    }

    @Override // com.facebook.ads.AdListener
    public void onError(Ad ad, AdError error) {
    }

    @Override // com.facebook.ads.AdListener
    public void onLoggingImpression(Ad ad) {
    }
}
