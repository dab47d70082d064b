/*
 * Receives a newly loaded Google native ad, keeps it on the shared AdsManager, fills one of two
 * prepared ad layouts with its assets, and places that layout in the container. The adViewHolder
 * branch fills a smaller set of views. The mediaHolder branch also fills media, price, store and
 * star rating. Each optional asset goes through RepositoryHelper.showIf with its presence test and
 * a per-field action object. The filled root is then registered with the ad and swapped into the
 * container.
 */
package com.quasavel.fightbattlemobmcpe.adskoss;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.quasavel.fightbattlemobmcpe.databinding.NativeAdMediumBinding;
import com.quasavel.fightbattlemobmcpe.databinding.NativeAdSmallBinding;
import com.quasavel.fightbattlemobmcpe.util.RepositoryHelper;

import kotlin.jvm.internal.Intrinsics;

public final class FrameNativeAdBinder implements NativeAd.OnNativeAdLoadedListener {


    /**
     * Holder for the smaller layout, read only by the branch that uses the Small action classes.
     */
    public final NativeAdSmallBinding adViewHolder;


    /**
     * Holder for the layout with a media area, read only by the branch that uses the Medium action
     * classes.
     */
    public final NativeAdMediumBinding mediaHolder;


    /**
     * Shared AdsManager whose nativeAd field holds the most recently loaded ad.
     */
    public final AdsManager holder;


    @Override
    public final void onNativeAdLoaded(NativeAd ad) {
        // The previous ad is destroyed before the new one replaces it, so AdsManager keeps at most
        // one live native ad; on the first load the field is null and nothing is destroyed.
        NativeAd nativeAd = holder.nativeAd;
        if (nativeAd != null) {
            nativeAd.destroy();
        }

        holder.nativeAd = ad;
        Intrinsics.checkNotNullExpressionValue(ad, "nativeAds");
        FrameLayout adOuterView =  container;
        NativeAdMediumBinding mediumBinding =  mediaHolder;
        NativeAdSmallBinding smallBinding = adViewHolder;

        // When the check below is true, the smaller holder is used, but only if it is not null; otherwise
        // the media holder is used when it is not null. If the chosen holder is missing, the ad is
        // still stored but nothing is shown.
        if (Intrinsics.areEqual("medium", "small")) {
            if (smallBinding != null) {
                TextView adHeadline = smallBinding.adHeadline;
                Intrinsics.checkNotNullExpressionValue(adHeadline, "adHeadline");
                adHeadline.setText(ad.getHeadline());
                TextView adBody = smallBinding.adBody;
                // Body, call to action, icon and advertiser are optional assets: each gets a
                // presence test and an action object that carries the holder, the ad and the
                // container.
                RepositoryHelper.showIf(adBody, ad.getBody() != null, new SmallNativeBodyBinder(smallBinding, ad, adOuterView));
                Button adCallToAction = smallBinding.adCallToAction;
                RepositoryHelper.showIf(adCallToAction, ad.getCallToAction() != null, new SmallNativeCallToActionBinder(smallBinding, ad, adOuterView));
                ImageView adAppIcon = smallBinding.adIcon;
                RepositoryHelper.showIf(adAppIcon, ad.getIcon() != null, new SmallNativeIconBinder(smallBinding, ad, adOuterView));
                TextView advertiser = smallBinding.adAdvertiser;
                RepositoryHelper.showIf(advertiser, ad.getAdvertiser() != null, new SmallNativeAdvertiserBinder(smallBinding, ad, adOuterView));
                smallBinding.getRoot().setNativeAd(ad);
                smallBinding.getRoot().setCallToActionView(smallBinding.adCallToAction);
                smallBinding.getRoot().setIconView(smallBinding.adIcon);
                smallBinding.getRoot().setHeadlineView(smallBinding.adHeadline);
                smallBinding.getRoot().setBodyView(smallBinding.adBody);
                // Clearing first leaves the container holding only this ad's root and drops any
                // earlier ad view.
                adOuterView.removeAllViews();
                adOuterView.addView(smallBinding.getRoot());
            }

        } else if (mediumBinding != null) {
            mediumBinding.adMedia.setMediaContent(ad.getMediaContent());
            TextView adHeadline = mediumBinding.adHeadline;
            Intrinsics.checkNotNullExpressionValue(adHeadline, "adHeadline");
            adHeadline.setText(ad.getHeadline());
            TextView adBody = mediumBinding.adBody;
            RepositoryHelper.showIf(adBody, ad.getBody() != null, new MediumNativeBodyBinder(mediumBinding, ad, adOuterView));
            Button adCallToAction = mediumBinding.adCallToAction ;
            RepositoryHelper.showIf(adCallToAction, ad.getCallToAction() != null, new MediumNativeCallToActionBinder(mediumBinding, ad, adOuterView));
            ImageView adAppIcon = mediumBinding.adIcon;
            RepositoryHelper.showIf(adAppIcon, ad.getIcon() != null, new MediumNativeIconBinder(mediumBinding, ad, adOuterView));
            TextView adPrice = mediumBinding.adPrice;
            // Price, store and advertiser are shown or hidden here, but unlike headline, body,
            // icon, call to action and rating they are not passed to the NativeAdView below.
            RepositoryHelper.showIf(adPrice, ad.getPrice() != null, new MediumNativePriceBinder(mediumBinding, ad, adOuterView));
            TextView adStore = mediumBinding.adStore;
            RepositoryHelper.showIf(adStore, ad.getStore() != null, new MediumNativeStoreBinder(mediumBinding, ad, adOuterView));
            RatingBar ratingBar = mediumBinding.adStars;
            RepositoryHelper.showIf(ratingBar, ad.getStarRating() != null, new MediumNativeStarRatingBinder(mediumBinding, ad, adOuterView));
            TextView advertiser = mediumBinding.adAdvertiser;
            RepositoryHelper.showIf(advertiser, ad.getAdvertiser() != null, new MediumNativeAdvertiserBinder(mediumBinding, ad, adOuterView));
            // The media view is registered before setNativeAd, and the other asset views are
            // registered after it.
            mediumBinding.getRoot().setMediaView(mediumBinding.adMedia);
            mediumBinding.getRoot().setNativeAd(ad);
            mediumBinding.getRoot().setCallToActionView(mediumBinding.adCallToAction);
            mediumBinding.getRoot().setIconView(mediumBinding.adIcon);
            mediumBinding.getRoot().setHeadlineView(mediumBinding.adHeadline);
            mediumBinding.getRoot().setStarRatingView(mediumBinding.adStars);
            mediumBinding.getRoot().setBodyView(mediumBinding.adBody);
            // As in the first branch, the container is cleared so that only the new root remains.
            adOuterView.removeAllViews();
            adOuterView.addView(mediumBinding.getRoot());
        }

    }

    public final FrameLayout container;

    public FrameNativeAdBinder(AdsManager holder, FrameLayout container, NativeAdMediumBinding mediaHolder, NativeAdSmallBinding adViewHolder) {
        this.holder = holder;
        this.container = container;
        this.mediaHolder = mediaHolder;
        this.adViewHolder = adViewHolder;
    }
}
