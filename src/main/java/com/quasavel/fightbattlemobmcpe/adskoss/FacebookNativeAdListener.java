/*
 * Renders a loaded Facebook Audience Network native ad into the CardView of an
 * ItemNativeAdBinding, sized by AdManager's nativeAdHeight. Every other event is a no-op.
 */
package com.quasavel.fightbattlemobmcpe.adskoss;

import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.quasavel.fightbattlemobmcpe.databinding.ItemNativeAdBinding;

public final class FacebookNativeAdListener implements NativeAdListener {
    public final AdManager manager;
    public final NativeAd nativeAd;
    public final ItemNativeAdBinding container;

    public FacebookNativeAdListener(AdManager manager, NativeAd nativeAd, ItemNativeAdBinding container) {
        this.manager = manager;
        this.nativeAd = nativeAd;
        this.container = container;
    }

    @Override // com.facebook.ads.AdListener
    public void onAdClicked(Ad ad) {
    }

    @Override // com.facebook.ads.AdListener
    public void onAdLoaded(Ad ad) {
        View render = NativeAdView.render(manager.context, nativeAd);
        CardView cardView = container.card;
        // Clearing the card first makes a later load replace the earlier ad instead of stacking a
        // second view.
        cardView.removeAllViews();
        // The width matches the parent, and the height is manager.nativeAdHeight in pixels.
        // Load errors leave the card unchanged.
        cardView.addView(render, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, manager.nativeAdHeight));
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
