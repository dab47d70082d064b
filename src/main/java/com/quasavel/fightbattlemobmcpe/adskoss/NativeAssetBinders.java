/*
 * The asset actions that NativeAdBinder and FrameNativeAdBinder hand to RepositoryHelper.showIf,
 * which runs one only when the ad has that asset. Each sets its asset on its view of the small or
 * medium layout; the third argument, the container, is not needed for that.
 */
package com.quasavel.fightbattlemobmcpe.adskoss;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.quasavel.fightbattlemobmcpe.databinding.NativeAdMediumBinding;
import com.quasavel.fightbattlemobmcpe.databinding.NativeAdSmallBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Chooses how to render by view type: text for any TextView, the icon drawable for an ImageView,
 * otherwise the star rating on the view cast to RatingBar.
 */
class AssetAction implements Function0<Unit> {
    final View view;
    final NativeAd ad;
    /**
     * Text read from the ad when the action is built; icon and rating actions pass null and read
     * from the ad only when invoked.
     */
    final CharSequence text;

    AssetAction(View view, NativeAd ad, CharSequence text) {
        this.view = view;
        this.ad = ad;
        this.text = text;
    }

    @Override
    public Unit invoke() {
        // Text assets (a Button is a TextView) were read up front; icon and rating only here.
        if (view instanceof TextView) ((TextView) view).setText(text);
        else if (view instanceof ImageView) ((ImageView) view).setImageDrawable(ad.getIcon().getDrawable());
        else ((RatingBar) view).setRating(ad.getStarRating().floatValue());
        return Unit.INSTANCE;
    }
}

/**
 * The small-layout subclasses only pick the view and, for text assets, the text; all rendering is
 * in AssetAction.
 */
final class SmallNativeBodyBinder extends AssetAction {
    SmallNativeBodyBinder(NativeAdSmallBinding b, NativeAd ad, Object container) { super(b.adBody, ad, ad.getBody()); }
}

final class SmallNativeCallToActionBinder extends AssetAction {
    SmallNativeCallToActionBinder(NativeAdSmallBinding b, NativeAd ad, Object container) { super(b.adCallToAction, ad, ad.getCallToAction()); }
}

final class SmallNativeIconBinder extends AssetAction {
    SmallNativeIconBinder(NativeAdSmallBinding b, NativeAd ad, Object container) { super(b.adIcon, ad, null); }
}

final class SmallNativeAdvertiserBinder extends AssetAction {
    SmallNativeAdvertiserBinder(NativeAdSmallBinding b, NativeAd ad, Object container) { super(b.adAdvertiser, ad, ad.getAdvertiser()); }
}

/**
 * The medium-layout subclasses mirror the small ones and add actions for the price, store and
 * star-rating views.
 */
final class MediumNativeBodyBinder extends AssetAction {
    MediumNativeBodyBinder(NativeAdMediumBinding b, NativeAd ad, Object container) { super(b.adBody, ad, ad.getBody()); }
}

final class MediumNativeCallToActionBinder extends AssetAction {
    MediumNativeCallToActionBinder(NativeAdMediumBinding b, NativeAd ad, Object container) { super(b.adCallToAction, ad, ad.getCallToAction()); }
}

final class MediumNativeIconBinder extends AssetAction {
    MediumNativeIconBinder(NativeAdMediumBinding b, NativeAd ad, Object container) { super(b.adIcon, ad, null); }
}

final class MediumNativePriceBinder extends AssetAction {
    MediumNativePriceBinder(NativeAdMediumBinding b, NativeAd ad, Object container) { super(b.adPrice, ad, ad.getPrice()); }
}

final class MediumNativeStoreBinder extends AssetAction {
    MediumNativeStoreBinder(NativeAdMediumBinding b, NativeAd ad, Object container) { super(b.adStore, ad, ad.getStore()); }
}

final class MediumNativeStarRatingBinder extends AssetAction {
    /**
     * The rating action passes null text, so invoke reaches the RatingBar branch through the
     * view's type, not through the text.
     */
    MediumNativeStarRatingBinder(NativeAdMediumBinding b, NativeAd ad, Object container) { super(b.adStars, ad, null); }
}

final class MediumNativeAdvertiserBinder extends AssetAction {
    MediumNativeAdvertiserBinder(NativeAdMediumBinding b, NativeAd ad, Object container) { super(b.adAdvertiser, ad, ad.getAdvertiser()); }
}
