package com.quasavel.fightbattlemobmcpe.adskoss;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.ab;
import com.google.android.gms.internal.ads.kb;
import com.quasavel.fightbattlemobmcpe.util.RepositoryHelper;

/**
 * Binds an AdMob native ad into one of two view bindings and places the binding's root view in the
 * card of the container binding. Either binding may be null. If the chosen one is null, the ad is
 * still stored but nothing is placed.
 */
public final class NativeAdBinder implements NativeAd.OnNativeAdLoadedListener {
    public final androidx.appcompat.widget.m container;
    public final AdsManager adHolder;
    public final kb nativeHolder;
    public final ab mediaHolder;

    public NativeAdBinder(AdsManager adHolder, androidx.appcompat.widget.m container, ab mediaHolder, kb nativeHolder) {
        this.adHolder = adHolder;
        this.container = container;
        this.mediaHolder = mediaHolder;
        this.nativeHolder = nativeHolder;
    }
    @Override // com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener
    public final void onNativeAdLoaded(NativeAd ad) {
        // The previous ad is destroyed before the new one replaces it, so the holder keeps at most
        // one live native ad.
        NativeAd nativeAd = this.adHolder.nativeAd;
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        this.adHolder.nativeAd = ad;
        androidx.constraintlayout.widget.i.i(ad, "builder");
        androidx.appcompat.widget.m containerBinding = this.container;
        ab mediumBinding = this.mediaHolder;
        kb smallBinding = this.nativeHolder;
        // Only one layout is filled. The small binding is used when this check passes and the
        // medium binding otherwise. If the chosen binding is null, the method ends with the ad
        // stored but not shown.
        if (androidx.constraintlayout.widget.i.f("medium", "small")) {
            if (smallBinding != null) {
                TextView adHeadline = (TextView) smallBinding.f;
                androidx.constraintlayout.widget.i.i(adHeadline, "adHeadline");
                adHeadline.setText(ad.getHeadline());
                // Each optional asset view is shown only when the ad supplies that asset. Each
                // binder gets the binding, the ad and the container.
                RepositoryHelper.showIf((TextView) smallBinding.d_3, ad.getBody() != null, new SmallNativeBodyBinder(smallBinding, ad, containerBinding));
                RepositoryHelper.showIf((Button) smallBinding.e_3, ad.getCallToAction() != null, new SmallNativeCallToActionBinder(smallBinding, ad, containerBinding));
                RepositoryHelper.showIf((ImageView) smallBinding.c, ad.getIcon() != null, new SmallNativeIconBinder(smallBinding, ad, containerBinding));
                RepositoryHelper.showIf((TextView) smallBinding.b, ad.getAdvertiser() != null, new SmallNativeAdvertiserBinder(smallBinding, ad, containerBinding));
                NativeAdView nativeAdView = (NativeAdView) smallBinding.a;
                nativeAdView.setNativeAd(ad);
                NativeAdView root = (NativeAdView) smallBinding.a;
                androidx.constraintlayout.widget.i.i(root, "root");
                root.setCallToActionView((Button) smallBinding.e_3);
                NativeAdView nativeAdView2 = (NativeAdView) smallBinding.a;
                nativeAdView2.setNativeAd(ad);
                NativeAdView root2 = (NativeAdView) smallBinding.a;
                androidx.constraintlayout.widget.i.i(root2, "root");
                root2.setCallToActionView((Button) smallBinding.e_3);
                NativeAdView root3 = (NativeAdView) smallBinding.a;
                androidx.constraintlayout.widget.i.i(root3, "root");
                root3.setIconView((ImageView) smallBinding.c);
                NativeAdView root4 = (NativeAdView) smallBinding.a;
                androidx.constraintlayout.widget.i.i(root4, "root");
                root4.setHeadlineView((TextView) smallBinding.f);
                NativeAdView root5 = (NativeAdView) smallBinding.a;
                androidx.constraintlayout.widget.i.i(root5, "root");
                root5.setBodyView((TextView) smallBinding.d_3);
                // The card is emptied first so a new ad replaces the earlier ad view instead of
                // sitting beside it.
                CardView cardView = (CardView) containerBinding.c;
                cardView.removeAllViews();
                cardView.addView((NativeAdView) smallBinding.a);
                MediaContent mediaB = ad.getMediaContent();
                androidx.constraintlayout.widget.i.i(mediaB, "nativeAd.mediaContent");
                // Video callbacks are attached only when the media holds video. Image-only ads
                // skip this step.
                VideoController mb = mediaB.getVideoController();
                if (mb.hasVideoContent()) {
                    mb.setVideoLifecycleCallbacks(new AdVideoEndCallback());
                    return;
                }
                return;
            }
            return;
        }
        if (mediumBinding != null) {
            ((MediaView) mediumBinding.h_3).setMediaContent(ad.getMediaContent());
            TextView adHeadline2 = (TextView) mediumBinding.g;
            androidx.constraintlayout.widget.i.i(adHeadline2, "adHeadline");
            adHeadline2.setText(ad.getHeadline());
            RepositoryHelper.showIf((TextView) mediumBinding.d, ad.getBody() != null, new MediumNativeBodyBinder(mediumBinding, ad, containerBinding));
            RepositoryHelper.showIf((Button) mediumBinding.e, ad.getCallToAction() != null, new MediumNativeCallToActionBinder(mediumBinding, ad, containerBinding));
            RepositoryHelper.showIf((ImageView) mediumBinding.c, ad.getIcon() != null, new MediumNativeIconBinder(mediumBinding, ad, containerBinding));
            // Only the medium layout has views for price, store and star rating.
            RepositoryHelper.showIf((TextView) mediumBinding.i, ad.getPrice() != null, new MediumNativePriceBinder(mediumBinding, ad, containerBinding));
            RepositoryHelper.showIf((TextView) mediumBinding.k, ad.getStore() != null, new MediumNativeStoreBinder(mediumBinding, ad, containerBinding));
            RepositoryHelper.showIf((RatingBar) mediumBinding.j, ad.getStarRating() != null, new MediumNativeStarRatingBinder(mediumBinding, ad, containerBinding));
            RepositoryHelper.showIf((TextView) mediumBinding.b, ad.getAdvertiser() != null, new MediumNativeAdvertiserBinder(mediumBinding, ad, containerBinding));
            NativeAdView root6 = (NativeAdView) mediumBinding.a;
            androidx.constraintlayout.widget.i.i(root6, "root");
            // Registering each asset view on the root lets the SDK track clicks and impressions on
            // it.
            root6.setMediaView((MediaView) mediumBinding.h_3);
            NativeAdView nativeAdView3 = (NativeAdView) mediumBinding.a;
            nativeAdView3.setNativeAd(ad);
            NativeAdView root7 = (NativeAdView) mediumBinding.a;
            androidx.constraintlayout.widget.i.i(root7, "root");
            root7.setCallToActionView((Button) mediumBinding.e);
            NativeAdView root8 = (NativeAdView) mediumBinding.a;
            androidx.constraintlayout.widget.i.i(root8, "root");
            root8.setIconView((ImageView) mediumBinding.c);
            NativeAdView root9 = (NativeAdView) mediumBinding.a;
            androidx.constraintlayout.widget.i.i(root9, "root");
            root9.setHeadlineView((TextView) mediumBinding.g);
            NativeAdView root10 = (NativeAdView) mediumBinding.a;
            androidx.constraintlayout.widget.i.i(root10, "root");
            root10.setStarRatingView((RatingBar) mediumBinding.j);
            NativeAdView root11 = (NativeAdView) mediumBinding.a;
            androidx.constraintlayout.widget.i.i(root11, "root");
            root11.setBodyView((TextView) mediumBinding.d);
            CardView cardView2 = (CardView) containerBinding.c;
            cardView2.removeAllViews();
            cardView2.addView((NativeAdView) mediumBinding.a);
            MediaContent mediaA = ad.getMediaContent();
            androidx.constraintlayout.widget.i.i(mediaA, "nativeAd.mediaContent");
            VideoController ma = mediaA.getVideoController();
            if (ma.hasVideoContent()) {
                ma.setVideoLifecycleCallbacks(new RewardVideoEndCallback());
            }
        }
    }
}
