/*
 * Handles the outcome of a Google banner load for one container. On success it puts the loaded
 * AdView into the container. On failure it reads the backup banner network from the current ad
 * rule, then builds, adds and loads a banner from that network. That banner takes its ad unit id
 * from the matching holder on AdsManager. Every path clears the container first, so at most one
 * banner view is left in it.
 */
package com.quasavel.fightbattlemobmcpe.adskoss;

import android.app.Activity;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdkUtils;
import com.facebook.ads.AdSize;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.quasavel.fightbattlemobmcpe.model.AdRule;
import com.quasavel.fightbattlemobmcpe.model.AdType;
import com.startapp.sdk.ads.banner.bannerstandard.BannerStandard;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class BannerAdListener extends AdListener {


    public final AdView adView;


    public final FrameLayout adContainer;


    public final Activity activity;


    public final AdsManager ads;

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        super.onAdFailedToLoad(adError);
        // The backup name is compared with the AdType constant names in order, and a missing rule
        // passes null into every comparison; when no branch is taken, the container is left as it
        // was.
        AdRule rule = this.ads.adRules.getAdRule();
        if (Intrinsics.areEqual(rule != null ? rule.getBannerBackup() : null, AdType.Fan.name())) {
            AdManager fanAdHolder = this.ads.adManager;
            FrameLayout container = this.adContainer;
            Objects.requireNonNull(fanAdHolder);
            Intrinsics.checkNotNullParameter(container, "adContainer");
            // The Audience Network banner uses the 50 dp height size and the holder's adUnitId, or
            // null when the holder has no settings.
            com.facebook.ads.AdView fanBanner = new com.facebook.ads.AdView(fanAdHolder.context, fanAdHolder.settings != null ? fanAdHolder.settings.adUnitId : null, AdSize.BANNER_HEIGHT_50);
            container.removeAllViews();
            // All backup banners except the Max and IronSource ones are added with the shared
            // AdsManager.layoutParams.
            container.addView(fanBanner, AdsManager.layoutParams);
            fanBanner.loadAd();
        } else if (Intrinsics.areEqual(rule != null ? rule.getBannerBackup() : null, AdType.Unity.name())) {
            UnityAdHolder unityAdHolder = this.ads.unityAdHolder;
            Activity activity = this.activity;
            FrameLayout container = this.adContainer;
            Objects.requireNonNull(unityAdHolder);
            Intrinsics.checkNotNullParameter(activity, "activity");
            Intrinsics.checkNotNullParameter(container, "adContainer");
            // The Unity banner size comes from unityAdHolder.width through getDynamicSize.
            BannerView unityBanner = new BannerView(activity, unityAdHolder.settings != null ? unityAdHolder.settings.adUnitId : null, UnityBannerSize.getDynamicSize(unityAdHolder.width));
            container.removeAllViews();
            container.addView(unityBanner, AdsManager.layoutParams);
            unityBanner.load();
        } else if (Intrinsics.areEqual(rule != null ? rule.getBannerBackup() : null, AdType.ApplovinMax.name())) {
            MaxAdHolder maxAdHolder = this.ads.maxAdHolder;
            Activity activity = this.activity;
            FrameLayout container = this.adContainer;
            Objects.requireNonNull(maxAdHolder);
            Intrinsics.checkNotNullParameter(activity, "activity");
            Intrinsics.checkNotNullParameter(container, "adContainer");
            MaxAdView maxBanner = new MaxAdView(maxAdHolder.settings != null ? maxAdHolder.settings.adUnitId : null, activity);
            AppLovinSdkUtils.Size adaptiveSize = MaxAdFormat.BANNER.getAdaptiveSize(activity);
            Intrinsics.checkNotNullExpressionValue(adaptiveSize, "MaxAdFormat.BANNER.getAdaptiveSize(activity)");
            // The adaptive height is given in dp and converted to pixels for this device; for
            // example, 50 dp at density 2.0 becomes 100 px; the width matches the parent.
            int heightPx = AppLovinSdkUtils.dpToPx(activity, adaptiveSize.getHeight());
            maxBanner.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, heightPx));
            maxBanner.setExtraParameter("adaptive_banner", "true");
            container.removeAllViews();
            container.addView(maxBanner);
            maxBanner.loadAd();
        } else if (Intrinsics.areEqual(rule != null ? rule.getBannerBackup() : null, AdType.IronSource.name())) {
            AdConfigHolder ironSourceAdHolder = this.ads.ironSourceAdHolder;
            Activity activity = this.activity;
            FrameLayout container = this.adContainer;
            Objects.requireNonNull(ironSourceAdHolder);
            Intrinsics.checkNotNullParameter(activity, "activity");
            Intrinsics.checkNotNullParameter(container, "adContainer");
            // The banner layout is created first, then IronSource is initialized for the banner
            // unit with the holder's adUnitId, and loadBanner is called only after the layout is
            // in the container.
            IronSourceBannerLayout ironSourceBanner = IronSource.createBanner(activity, ISBannerSize.BANNER);
            Intrinsics.checkNotNullExpressionValue(ironSourceBanner, "IronSource.createBanner(activity, ISBannerSize.BANNER)");
            IronSource.init(activity, ironSourceAdHolder.settings != null ? ironSourceAdHolder.settings.adUnitId : null, IronSource.AD_UNIT.BANNER);
            container.removeAllViews();
            container.addView(ironSourceBanner);
            IronSource.loadBanner(ironSourceBanner);
        } else if (Intrinsics.areEqual(rule != null ? rule.getBannerBackup() : null, AdType.StartApp.name())) {
            AdContextHolder startAppAdHolder = this.ads.startAppAdHolder;
            Activity activity = this.activity;
            FrameLayout container = this.adContainer;
            Objects.requireNonNull(startAppAdHolder);
            Intrinsics.checkNotNullParameter(activity, "activity");
            Intrinsics.checkNotNullParameter(container, "adContainer");
            // StartApp gets no ad unit id here: the holder is only checked for null, and
            // showBanner is called after the view has been added.
            BannerStandard startAppBanner = new BannerStandard(activity);
            container.removeAllViews();
            container.addView(startAppBanner, AdsManager.layoutParams);
            startAppBanner.showBanner();
        }
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        // If the AdView already sits in this container, clearing first detaches it, because
        // addView rejects a child that already has a parent; any earlier backup banner is removed
        // as well.
        this.adContainer.removeAllViews();
        FrameLayout container = this.adContainer;
        AdView loadedAdView = this.adView;
        container.addView(loadedAdView, AdsManager.layoutParams);
    }

    public BannerAdListener(AdView adView, AdsManager ads, FrameLayout adContainer, Activity activity) {
        this.adView = adView;
        this.ads = ads;
        this.adContainer = adContainer;
        this.activity = activity;
    }
}
