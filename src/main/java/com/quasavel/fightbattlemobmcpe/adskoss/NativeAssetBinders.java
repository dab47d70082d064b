/*
 * The asset actions NativeAdBinder(2) hands to RepositoryHelper.showIf, which runs one only when
 * the ad has that asset. Each sets its asset on its view of the small (kb) or medium (ab) layout;
 * the third argument, the container, is not needed for that.
 */
package com.quasavel.fightbattlemobmcpe.adskoss;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.internal.ads.ab;
import com.google.android.gms.internal.ads.kb;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

class AssetAction implements Function0<Unit> {
    final View view;
    final NativeAd ad;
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

final class SmallNativeBodyBinder extends AssetAction {
    SmallNativeBodyBinder(kb b, NativeAd ad, Object container) { super(b.d_3, ad, ad.getBody()); }
}

final class SmallNativeCallToActionBinder extends AssetAction {
    SmallNativeCallToActionBinder(kb b, NativeAd ad, Object container) { super(b.e_3, ad, ad.getCallToAction()); }
}

final class SmallNativeIconBinder extends AssetAction {
    SmallNativeIconBinder(kb b, NativeAd ad, Object container) { super(b.c, ad, null); }
}

final class SmallNativeAdvertiserBinder extends AssetAction {
    SmallNativeAdvertiserBinder(kb b, NativeAd ad, Object container) { super(b.b, ad, ad.getAdvertiser()); }
}

final class MediumNativeBodyBinder extends AssetAction {
    MediumNativeBodyBinder(ab b, NativeAd ad, Object container) { super(b.d, ad, ad.getBody()); }
}

final class MediumNativeCallToActionBinder extends AssetAction {
    MediumNativeCallToActionBinder(ab b, NativeAd ad, Object container) { super(b.e, ad, ad.getCallToAction()); }
}

final class MediumNativeIconBinder extends AssetAction {
    MediumNativeIconBinder(ab b, NativeAd ad, Object container) { super(b.c, ad, null); }
}

final class MediumNativePriceBinder extends AssetAction {
    MediumNativePriceBinder(ab b, NativeAd ad, Object container) { super(b.i, ad, ad.getPrice()); }
}

final class MediumNativeStoreBinder extends AssetAction {
    MediumNativeStoreBinder(ab b, NativeAd ad, Object container) { super(b.k, ad, ad.getStore()); }
}

final class MediumNativeStarRatingBinder extends AssetAction {
    MediumNativeStarRatingBinder(ab b, NativeAd ad, Object container) { super(b.j, ad, null); }
}

final class MediumNativeAdvertiserBinder extends AssetAction {
    MediumNativeAdvertiserBinder(ab b, NativeAd ad, Object container) { super(b.b, ad, ad.getAdvertiser()); }
}
