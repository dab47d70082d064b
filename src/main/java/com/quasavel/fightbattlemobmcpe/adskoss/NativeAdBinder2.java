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

import androidx.constraintlayout.widget.i;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.ab;
import com.google.android.gms.internal.ads.kb;
import com.quasavel.fightbattlemobmcpe.util.RepositoryHelper;

public final class NativeAdBinder2 implements NativeAd.OnNativeAdLoadedListener {


    /**
     * Holder for the smaller layout, read only by the branch that uses the Small action classes.
     */
    public final kb adViewHolder;


    /**
     * Holder for the layout with a media area, read only by the branch that uses the Medium action
     * classes.
     */
    public final ab mediaHolder;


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
        i.i(ad, "nativeAds");
        FrameLayout adOuterView =  container;
        ab adMediaView =  mediaHolder;
        kb adAdView = adViewHolder;

        // When i.f returns true, the smaller holder is used, but only if it is not null; otherwise
        // the media holder is used when it is not null. If the chosen holder is missing, the ad is
        // still stored but nothing is shown.
        if (i.f("medium", "small")) {
            if (adAdView != null) {
                TextView adHeadline = (TextView) adAdView.f;
                i.i(adHeadline, "adHeadline");
                adHeadline.setText(ad.getHeadline());
                TextView adBody = (TextView) adAdView.d_3;
                // Body, call to action, icon and advertiser are optional assets: each gets a
                // presence test and an action object that carries the holder, the ad and the
                // container.
                RepositoryHelper.showIf(adBody, ad.getBody() != null, new SmallNativeBodyBinder(adAdView, ad, adOuterView));
                Button adCallToAction = (Button) adAdView.e_3;
                RepositoryHelper.showIf(adCallToAction, ad.getCallToAction() != null, new SmallNativeCallToActionBinder(adAdView, ad, adOuterView));
                ImageView adAppIcon = (ImageView) adAdView.c;
                RepositoryHelper.showIf(adAppIcon, ad.getIcon() != null, new SmallNativeIconBinder(adAdView, ad, adOuterView));
                TextView advertiser = (TextView) adAdView.b;
                RepositoryHelper.showIf(advertiser, ad.getAdvertiser() != null, new SmallNativeAdvertiserBinder(adAdView, ad, adOuterView));
                ((NativeAdView) adAdView.a).setNativeAd(ad);
                ((NativeAdView) adAdView.a).setCallToActionView((Button) adAdView.e_3);
                ((NativeAdView) adAdView.a).setIconView((ImageView) adAdView.c);
                ((NativeAdView) adAdView.a).setHeadlineView((TextView) adAdView.f);
                ((NativeAdView) adAdView.a).setBodyView((TextView) adAdView.d_3);
                // Clearing first leaves the container holding only this ad's root and drops any
                // earlier ad view.
                adOuterView.removeAllViews();
                adOuterView.addView((NativeAdView) adAdView.a);
            }

        } else if (adMediaView != null) {
            ((MediaView) adMediaView.h_3).setMediaContent(ad.getMediaContent());
            TextView adHeadline1 = (TextView) adMediaView.g;
            i.i(adHeadline1, "adHeadline");
            adHeadline1.setText(ad.getHeadline());
            TextView adBody1 = (TextView) adMediaView.d;
            RepositoryHelper.showIf(adBody1, ad.getBody() != null, new MediumNativeBodyBinder(adMediaView, ad, adOuterView));
            Button button = (Button) adMediaView.e ;
            RepositoryHelper.showIf(button, ad.getCallToAction() != null, new MediumNativeCallToActionBinder(adMediaView, ad, adOuterView));
            ImageView imageView = (ImageView) adMediaView.c;
            RepositoryHelper.showIf(imageView, ad.getIcon() != null, new MediumNativeIconBinder(adMediaView, ad, adOuterView));
            TextView textView = (TextView) adMediaView.i;
            // Price, store and advertiser are shown or hidden here, but unlike headline, body,
            // icon, call to action and rating they are not passed to the NativeAdView below.
            RepositoryHelper.showIf(textView, ad.getPrice() != null, new MediumNativePriceBinder(adMediaView, ad, adOuterView));
            TextView textView1 = (TextView) adMediaView.k;
            RepositoryHelper.showIf(textView1, ad.getStore() != null, new MediumNativeStoreBinder(adMediaView, ad, adOuterView));
            RatingBar ratingBar = (RatingBar) adMediaView.j;
            RepositoryHelper.showIf(ratingBar, ad.getStarRating() != null, new MediumNativeStarRatingBinder(adMediaView, ad, adOuterView));
            TextView textView2 = (TextView) adMediaView.b;
            RepositoryHelper.showIf(textView2, ad.getAdvertiser() != null, new MediumNativeAdvertiserBinder(adMediaView, ad, adOuterView));
            NativeAdView nativeAdView = (NativeAdView) adMediaView.a;
            i.i(nativeAdView, "root");
            // The media view is registered before setNativeAd, and the other asset views are
            // registered after it.
            nativeAdView.setMediaView((MediaView) adMediaView.h_3);
            ((NativeAdView) adMediaView.a).setNativeAd(ad);
            NativeAdView nativeAdView1 = (NativeAdView) adMediaView.a;
            i.i(nativeAdView1, "root");
            nativeAdView1.setCallToActionView((Button) adMediaView.e );
            NativeAdView nativeAdView2 = (NativeAdView) adMediaView.a;
            i.i(nativeAdView2, "root");
            nativeAdView2.setIconView((ImageView) adMediaView.c);
            NativeAdView nativeAdView3 = (NativeAdView) adMediaView.a;
            i.i(nativeAdView3, "root");
            nativeAdView3.setHeadlineView((TextView) adMediaView.g);
            NativeAdView nativeAdView4 = (NativeAdView) adMediaView.a;
            i.i(nativeAdView4, "root");
            nativeAdView4.setStarRatingView((RatingBar) adMediaView.j);
            NativeAdView nativeAdView5 = (NativeAdView) adMediaView.a;
            i.i(nativeAdView5, "root");
            nativeAdView5.setBodyView((TextView) adMediaView.d);
            // As in the first branch, the container is cleared so that only the new root remains.
            adOuterView.removeAllViews();
            adOuterView.addView((NativeAdView) adMediaView.a);
        }

    }

    public final FrameLayout container;

    public NativeAdBinder2(AdsManager holder, FrameLayout container, ab mediaHolder, kb adViewHolder) {
        this.holder = holder;
        this.container = container;
        this.mediaHolder = mediaHolder;
        this.adViewHolder = adViewHolder;
    }
}
