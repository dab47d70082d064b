/*
 * Binds a newly loaded Google Mobile Ads native ad into the app's layouts. First it destroys the
 * ad previously kept in AdsManager and stores the new one in its place. Then it fills either the
 * small or the medium NativeAdView binding and puts that view into the container's card. Optional
 * fields go through RepositoryHelper.showIf, with one binder object per field.
 */
package com.quasavel.fightbattlemobmcpe.adskoss;

import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.nativead.NativeAd;
import com.quasavel.fightbattlemobmcpe.databinding.ItemNativeAdBinding;
import com.quasavel.fightbattlemobmcpe.databinding.NativeAdMediumBinding;
import com.quasavel.fightbattlemobmcpe.databinding.NativeAdSmallBinding;
import com.quasavel.fightbattlemobmcpe.util.RepositoryHelper;

import kotlin.jvm.internal.Intrinsics;

public final class NativeAdBinder implements NativeAd.OnNativeAdLoadedListener {
    public final ItemNativeAdBinding container;
    public final AdsManager adHolder;
    public final NativeAdSmallBinding nativeHolder;
    public final NativeAdMediumBinding mediaHolder;

    public NativeAdBinder(AdsManager adHolder, ItemNativeAdBinding container, NativeAdMediumBinding mediaHolder, NativeAdSmallBinding nativeHolder) {
        this.adHolder = adHolder;
        this.container = container;
        this.mediaHolder = mediaHolder;
        this.nativeHolder = nativeHolder;
    }
    @Override // com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener
    public final void onNativeAdLoaded(NativeAd ad) {
        // The previous ad is destroyed before it is replaced, which releases it. The new ad
        // becomes AdsManager's current nativeAd, so the next load destroys this one in turn.
        NativeAd nativeAd = this.adHolder.nativeAd;
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        this.adHolder.nativeAd = ad;
        // Kotlin null check: a null ad fails here with an exception, after the field has already
        // been overwritten.
        Intrinsics.checkNotNullExpressionValue(ad, "builder");
        ItemNativeAdBinding containerBinding = this.container;
        NativeAdMediumBinding mediumBinding = this.mediaHolder;
        NativeAdSmallBinding smallBinding = this.nativeHolder;
        if (Intrinsics.areEqual("medium", "small")) {
            if (smallBinding != null) {
                TextView adHeadline = smallBinding.adHeadline;
                Intrinsics.checkNotNullExpressionValue(adHeadline, "adHeadline");
                adHeadline.setText(ad.getHeadline());
                // showIf receives the field's view, whether the ad supplies that value, and a
                // binder that fills the view from the ad.
                RepositoryHelper.showIf(smallBinding.adBody, ad.getBody() != null, new SmallNativeBodyBinder(smallBinding, ad, containerBinding));
                RepositoryHelper.showIf(smallBinding.adCallToAction, ad.getCallToAction() != null, new SmallNativeCallToActionBinder(smallBinding, ad, containerBinding));
                RepositoryHelper.showIf(smallBinding.adIcon, ad.getIcon() != null, new SmallNativeIconBinder(smallBinding, ad, containerBinding));
                RepositoryHelper.showIf(smallBinding.adAdvertiser, ad.getAdvertiser() != null, new SmallNativeAdvertiserBinder(smallBinding, ad, containerBinding));
                // Registering asset views on the NativeAdView lets the Google Mobile Ads SDK tie
                // clicks and impressions to them.
                smallBinding.getRoot().setNativeAd(ad);
                smallBinding.getRoot().setCallToActionView(smallBinding.adCallToAction);
                smallBinding.getRoot().setNativeAd(ad);
                smallBinding.getRoot().setCallToActionView(smallBinding.adCallToAction);
                smallBinding.getRoot().setIconView(smallBinding.adIcon);
                smallBinding.getRoot().setHeadlineView(smallBinding.adHeadline);
                smallBinding.getRoot().setBodyView(smallBinding.adBody);
                CardView cardView = containerBinding.card;
                // Clearing the card first leaves exactly one ad layout in it.
                cardView.removeAllViews();
                cardView.addView(smallBinding.getRoot());
                MediaContent mediaContent = ad.getMediaContent();
                Intrinsics.checkNotNullExpressionValue(mediaContent, "nativeAd.mediaContent");
                VideoController videoController = mediaContent.getVideoController();
                // Lifecycle callbacks are attached only when the media really contains video.
                if (videoController.hasVideoContent()) {
                    videoController.setVideoLifecycleCallbacks(new SmallNativeVideoEndCallback());
                    return;
                }
                return;
            }
            return;
        }
        // A null medium binding turns the rest into a no-op, though the new ad is already stored
        // in AdsManager.
        if (mediumBinding != null) {
            // The media content goes into the MediaView, which setMediaView below registers with
            // the NativeAdView root.
            mediumBinding.adMedia.setMediaContent(ad.getMediaContent());
            TextView adHeadline = mediumBinding.adHeadline;
            Intrinsics.checkNotNullExpressionValue(adHeadline, "adHeadline");
            adHeadline.setText(ad.getHeadline());
            // Seven optional fields are handled this way, each gated on its own getter being
            // non-null. For example, an ad without a price passes false for adPrice.
            RepositoryHelper.showIf(mediumBinding.adBody, ad.getBody() != null, new MediumNativeBodyBinder(mediumBinding, ad, containerBinding));
            RepositoryHelper.showIf(mediumBinding.adCallToAction, ad.getCallToAction() != null, new MediumNativeCallToActionBinder(mediumBinding, ad, containerBinding));
            RepositoryHelper.showIf(mediumBinding.adIcon, ad.getIcon() != null, new MediumNativeIconBinder(mediumBinding, ad, containerBinding));
            RepositoryHelper.showIf(mediumBinding.adPrice, ad.getPrice() != null, new MediumNativePriceBinder(mediumBinding, ad, containerBinding));
            RepositoryHelper.showIf(mediumBinding.adStore, ad.getStore() != null, new MediumNativeStoreBinder(mediumBinding, ad, containerBinding));
            RepositoryHelper.showIf(mediumBinding.adStars, ad.getStarRating() != null, new MediumNativeStarRatingBinder(mediumBinding, ad, containerBinding));
            RepositoryHelper.showIf(mediumBinding.adAdvertiser, ad.getAdvertiser() != null, new MediumNativeAdvertiserBinder(mediumBinding, ad, containerBinding));
            // Media, call-to-action, icon, headline, star rating and body views are registered.
            // Price, store and advertiser views are filled but not registered.
            mediumBinding.getRoot().setMediaView(mediumBinding.adMedia);
            mediumBinding.getRoot().setNativeAd(ad);
            mediumBinding.getRoot().setCallToActionView(mediumBinding.adCallToAction);
            mediumBinding.getRoot().setIconView(mediumBinding.adIcon);
            mediumBinding.getRoot().setHeadlineView(mediumBinding.adHeadline);
            mediumBinding.getRoot().setStarRatingView(mediumBinding.adStars);
            mediumBinding.getRoot().setBodyView(mediumBinding.adBody);
            CardView cardView2 = containerBinding.card;
            // Clearing the card first makes this layout the only child, replacing any earlier ad.
            cardView2.removeAllViews();
            cardView2.addView(mediumBinding.getRoot());
            MediaContent mediaContent = ad.getMediaContent();
            Intrinsics.checkNotNullExpressionValue(mediaContent, "nativeAd.mediaContent");
            VideoController videoController = mediaContent.getVideoController();
            // Video callbacks are attached only when the media contains video.
            if (videoController.hasVideoContent()) {
                videoController.setVideoLifecycleCallbacks(new MediumNativeVideoEndCallback());
            }
        }
    }
}
