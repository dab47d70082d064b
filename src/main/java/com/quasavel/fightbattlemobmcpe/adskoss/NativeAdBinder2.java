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

public final class NativeAdBinder2 implements NativeAd.OnNativeAdLoadedListener {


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
        NativeAdMediumBinding adMediaView =  mediaHolder;
        NativeAdSmallBinding adAdView = adViewHolder;

        // When i.f returns true, the smaller holder is used, but only if it is not null; otherwise
        // the media holder is used when it is not null. If the chosen holder is missing, the ad is
        // still stored but nothing is shown.
        if (Intrinsics.areEqual("medium", "small")) {
            if (adAdView != null) {
                TextView adHeadline = adAdView.adHeadline;
                Intrinsics.checkNotNullExpressionValue(adHeadline, "adHeadline");
                adHeadline.setText(ad.getHeadline());
                TextView adBody = adAdView.adBody;
                // Body, call to action, icon and advertiser are optional assets: each gets a
                // presence test and an action object that carries the holder, the ad and the
                // container.
                RepositoryHelper.showIf(adBody, ad.getBody() != null, new SmallNativeBodyBinder(adAdView, ad, adOuterView));
                Button adCallToAction = adAdView.adCallToAction;
                RepositoryHelper.showIf(adCallToAction, ad.getCallToAction() != null, new SmallNativeCallToActionBinder(adAdView, ad, adOuterView));
                ImageView adAppIcon = adAdView.adIcon;
                RepositoryHelper.showIf(adAppIcon, ad.getIcon() != null, new SmallNativeIconBinder(adAdView, ad, adOuterView));
                TextView advertiser = adAdView.adAdvertiser;
                RepositoryHelper.showIf(advertiser, ad.getAdvertiser() != null, new SmallNativeAdvertiserBinder(adAdView, ad, adOuterView));
                adAdView.getRoot().setNativeAd(ad);
                adAdView.getRoot().setCallToActionView(adAdView.adCallToAction);
                adAdView.getRoot().setIconView(adAdView.adIcon);
                adAdView.getRoot().setHeadlineView(adAdView.adHeadline);
                adAdView.getRoot().setBodyView(adAdView.adBody);
                // Clearing first leaves the container holding only this ad's root and drops any
                // earlier ad view.
                adOuterView.removeAllViews();
                adOuterView.addView(adAdView.getRoot());
            }

        } else if (adMediaView != null) {
            adMediaView.adMedia.setMediaContent(ad.getMediaContent());
            TextView adHeadline1 = adMediaView.adHeadline;
            Intrinsics.checkNotNullExpressionValue(adHeadline1, "adHeadline");
            adHeadline1.setText(ad.getHeadline());
            TextView adBody1 = adMediaView.adBody;
            RepositoryHelper.showIf(adBody1, ad.getBody() != null, new MediumNativeBodyBinder(adMediaView, ad, adOuterView));
            Button button = adMediaView.adCallToAction ;
            RepositoryHelper.showIf(button, ad.getCallToAction() != null, new MediumNativeCallToActionBinder(adMediaView, ad, adOuterView));
            ImageView imageView = adMediaView.adIcon;
            RepositoryHelper.showIf(imageView, ad.getIcon() != null, new MediumNativeIconBinder(adMediaView, ad, adOuterView));
            TextView textView = adMediaView.adPrice;
            // Price, store and advertiser are shown or hidden here, but unlike headline, body,
            // icon, call to action and rating they are not passed to the NativeAdView below.
            RepositoryHelper.showIf(textView, ad.getPrice() != null, new MediumNativePriceBinder(adMediaView, ad, adOuterView));
            TextView textView1 = adMediaView.adStore;
            RepositoryHelper.showIf(textView1, ad.getStore() != null, new MediumNativeStoreBinder(adMediaView, ad, adOuterView));
            RatingBar ratingBar = adMediaView.adStars;
            RepositoryHelper.showIf(ratingBar, ad.getStarRating() != null, new MediumNativeStarRatingBinder(adMediaView, ad, adOuterView));
            TextView textView2 = adMediaView.adAdvertiser;
            RepositoryHelper.showIf(textView2, ad.getAdvertiser() != null, new MediumNativeAdvertiserBinder(adMediaView, ad, adOuterView));
            // The media view is registered before setNativeAd, and the other asset views are
            // registered after it.
            adMediaView.getRoot().setMediaView(adMediaView.adMedia);
            adMediaView.getRoot().setNativeAd(ad);
            adMediaView.getRoot().setCallToActionView(adMediaView.adCallToAction);
            adMediaView.getRoot().setIconView(adMediaView.adIcon);
            adMediaView.getRoot().setHeadlineView(adMediaView.adHeadline);
            adMediaView.getRoot().setStarRatingView(adMediaView.adStars);
            adMediaView.getRoot().setBodyView(adMediaView.adBody);
            // As in the first branch, the container is cleared so that only the new root remains.
            adOuterView.removeAllViews();
            adOuterView.addView(adMediaView.getRoot());
        }

    }

    public final FrameLayout container;

    public NativeAdBinder2(AdsManager holder, FrameLayout container, NativeAdMediumBinding mediaHolder, NativeAdSmallBinding adViewHolder) {
        this.holder = holder;
        this.container = container;
        this.mediaHolder = mediaHolder;
        this.adViewHolder = adViewHolder;
    }
}
