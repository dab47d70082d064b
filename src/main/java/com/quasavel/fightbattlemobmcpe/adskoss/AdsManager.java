/*
 * Hands each ad network its settings row and starts the app's ads; the ad rule picks the network.
 */
package com.quasavel.fightbattlemobmcpe.adskoss;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.ironsource.mediationsdk.IronSource;
import com.quasavel.fightbattlemobmcpe.databinding.ItemNativeAdBinding;
import com.quasavel.fightbattlemobmcpe.databinding.NativeAdMediumBinding;
import com.quasavel.fightbattlemobmcpe.databinding.NativeAdSmallBinding;
import com.quasavel.fightbattlemobmcpe.model.AdRule;
import com.quasavel.fightbattlemobmcpe.model.AdSettings;
import com.quasavel.fightbattlemobmcpe.model.AdType;
import com.quasavel.fightbattlemobmcpe.util.AppPreference;
import com.quasavel.fightbattlemobmcpe.viewkoss.LoadingDialog;
import com.quasavel.fightbattlemobmcpe.viewkoss.adapter.ResourceAdapter;
import com.startapp.sdk.adsbase.StartAppAd;

import java.util.List;
import java.util.Random;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Each construction stores itself in the static manager field. Requests for app-open, banner,
 * native, interstitial and rewarded ads go to Google Mobile Ads, Audience Network, IronSource,
 * AppLovin MAX or StartApp, according to the stored AdRule and the settings rows that fetchAd
 * hands to each holder.
 */
public final class AdsManager {
    public static AdsManager manager;
    /**
     * Full-width, wrap-height frame params; one static instance is shared by every caller.
     */
    public static final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
    /**
     * Pool for show() when random is set: one of these three is drawn with equal chance, and each
     * has its own branch in show().
     */
    private static final AdType[] RANDOM_INTERSTITIAL = {AdType.Fan, AdType.IronSource, AdType.ApplovinMax};

    public final Context context;
    public final AppPreference adRules;
    public final AppOpenAds appOpenAds;
    /**
     * The Admob settings row; banner and Google native loads read their unit ids from it. Until
     * fetchAd sees an Admob row it stays null, and id() then yields null.
     */
    public AdSettings adConfig;
    public final AdManager adManager;
    public final UnityAdHolder unityAdHolder;
    public final MaxAdHolder maxAdHolder;
    public final AdConfigHolder ironSourceAdHolder;
    public final AdContextHolder startAppAdHolder;
    /**
     * Latest Google native ad; FrameNativeAdBinder destroys the previous one here before storing
     * the next.
     */
    public NativeAd nativeAd;

    /**
     * Every network holder is built from the same context; their settings stay null until fetchAd
     * runs.
     */
    public AdsManager(Context context, AppPreference adRules, AppOpenAds appOpenAds) {
        this.context = context;
        this.adRules = adRules;
        this.appOpenAds = appOpenAds;
        // A later instance replaces any earlier one in the static field.
        manager = this;
        adManager = new AdManager(context);
        unityAdHolder = new UnityAdHolder(context);
        maxAdHolder = new MaxAdHolder(context);
        ironSourceAdHolder = new AdConfigHolder(context);
        startAppAdHolder = new AdContextHolder(context);
    }

    // which: 0 banner unit (IronSource: app key), 1 native, 2 interstitial
    static String id(AdSettings s, int which) {
        // A missing row gives a null id rather than an exception, and callers pass it straight to
        // the SDKs. Any which other than 0 or 1, such as 2 or 5, falls to the interstitial id.
        if (s == null) return null;
        return which == 0 ? s.adUnitId : which == 1 ? s.nativeAdUnitId : s.interstitialAdUnitId;
    }

    /**
     * Keeps each row by its network name. When two rows name the same network, the later one wins,
     * and rows with a null or unknown name are skipped.
     */
    public void fetchAd(List<AdSettings> settings) {
        for (AdSettings s : settings) {
            String n = s.network;
            if (AdType.Admob.name().equals(n)) {
                adConfig = s;
                // A null app-open id becomes empty, so the adUnitId field is never set to null and
                // the load below is skipped.
                String id = s.appOpenAdUnitId == null ? "" : s.appOpenAdUnitId;
                appOpenAds.adUnitId = id;
                // One app-open load per process, so a second tab's fetch does not show it again.
                if (!id.isEmpty() && appOpenAds.loadCallback == null) {
                    // The callback is assigned while the arguments are evaluated, so loadCallback
                    // is already non-null before the load starts and a repeat fetchAd skips this
                    // block.
                    AppOpenAd.load(context, id, new AdRequest.Builder().build(), appOpenAds.loadCallback =
                            new AppOpenLoadCallback(appOpenAds, r -> {
                                Log.d("AppOpenAd", "result: " + r);
                                return Unit.INSTANCE;
                            }));
                }
            } else if (AdType.Fan.name().equals(n)) adManager.settings = s;
            else if (AdType.Unity.name().equals(n)) unityAdHolder.settings = s;
            else if (AdType.ApplovinMax.name().equals(n)) maxAdHolder.settings = s;
            else if (AdType.IronSource.name().equals(n)) ironSourceAdHolder.settings = s;
        }
    }

    /**
     * Loads a standard-size Google banner for the Admob row; BannerAdListener gets the view,
     * container and activity, and this method does not add the view itself.
     */
    public void showBanner(Activity activity, FrameLayout container) {
        AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(id(adConfig, 0));
        adView.setAdListener(new BannerAdListener(adView, this, container, activity));
        adView.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Tries Google first. Both layouts are inflated from the card's context: the medium one uses
     * the card as parent without attaching, the small one has no parent.
     */
    public void loadNativeAd(ItemNativeAdBinding row, ResourceAdapter.OnItemClick listener) {
        LayoutInflater inflater = LayoutInflater.from(row.card.getContext());
        new AdLoader.Builder(context, id(adConfig, 1))
                .forNativeAd(new NativeAdBinder(this, row, NativeAdMediumBinding.inflate(inflater, row.card, false), NativeAdSmallBinding.inflate(inflater)))
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        listener.onLoadItemSuccess();
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        // The row is told of the failure first, then an Audience Network native ad
                        // is loaded for the same row as a fallback.
                        listener.onLoadItemError();
                        com.facebook.ads.NativeAd fanNative = adManager.newNativeAd();
                        fanNative.setAdListener(new FacebookNativeAdListener(adManager, fanNative, row));
                        fanNative.loadAd();
                    }
                }).build().loadAd(new AdRequest.Builder().build());
    }

    /**
     * Returns the dialog it shows so it can be passed to the chosen ad listener.
     */
    private static LoadingDialog loading(FragmentManager fm) {
        LoadingDialog dialog = new LoadingDialog();
        dialog.show(fm, "loading");
        return dialog;
    }

    // skip, no rule or a network without interstitial: false at once
    public void show(Activity activity, FragmentManager fm, boolean skip, boolean withLoading, boolean random, Function1<Boolean, Unit> onResult) {
        AdRule rule = adRules.getAdRule();
        // With random set, the rule's own interstitial name is ignored. A null rule still gives
        // null, so nothing is drawn. Example: nextInt(3) returning 1 picks IronSource.
        String n = rule == null ? null : random ? RANDOM_INTERSTITIAL[new Random().nextInt(3)].name() : rule.getInterstitial();
        boolean fan = AdType.Fan.name().equals(n), iron = AdType.IronSource.name().equals(n);
        // Only the three networks handled below pass this test; for any other name, such as Admob
        // or Unity, no dialog is ever shown.
        if (skip || !(fan || iron || AdType.ApplovinMax.name().equals(n))) {
            onResult.invoke(false);
            return;
        }
        // Each network's listener receives this dialog; with withLoading false it receives null.
        LoadingDialog dialog = withLoading ? loading(fm) : null;
        if (fan) {
            adManager.loadInterstitial(new FacebookInterstitialListener(adManager, dialog, onResult));
        } else if (iron) {
            // The listener is set before init and load so this request's callbacks reach it; being
            // static on IronSource, it replaces the listener of any earlier request.
            IronSource.setInterstitialListener(new IronSourceInterstitialListener(dialog, onResult));
            IronSource.init(activity, id(ironSourceAdHolder.settings, 0), IronSource.AD_UNIT.INTERSTITIAL);
            IronSource.loadInterstitial();
        } else {
            // Each call builds a new MAX interstitial, replacing the holder's previous one.
            maxAdHolder.interstitialAd = new MaxInterstitialAd(id(maxAdHolder.settings, 2), activity);
            maxAdHolder.interstitialAd.setListener(new MaxInterstitialListener(maxAdHolder, dialog, onResult));
            maxAdHolder.interstitialAd.loadAd();
        }
    }

    /**
     * Only IronSource and StartApp rules get a rewarded ad, each behind a loading dialog; any
     * other name, or no rule, calls onReward(false, true) at once.
     */
    public void showRewarded(Activity activity, FragmentManager fm, Function2<Boolean, Boolean, Unit> onReward) {
        AdRule rule = adRules.getAdRule();
        String n = rule == null ? null : rule.getRewarded();
        if (AdType.IronSource.name().equals(n)) {
            IronSource.setRewardedVideoListener(new IronSourceRewardedListener(loading(fm), onReward));
            IronSource.init(activity, id(ironSourceAdHolder.settings, 0), IronSource.AD_UNIT.REWARDED_VIDEO);
            // This method has no separate load step for IronSource; it asks to show right after
            // init.
            IronSource.showRewardedVideo();
        } else if (AdType.StartApp.name().equals(n)) {
            StartAppAd ad = new StartAppAd(activity);
            // The StartAppAd itself goes to its listener along with the dialog and callback.
            ad.loadAd(StartAppAd.AdMode.REWARDED_VIDEO, new StartAppRewardListener(loading(fm), onReward, ad));
        } else {
            onReward.invoke(false, true);
        }
    }

    /**
     * Shows a random-network interstitial on the activity that appOpenAds tracks, with no dialog,
     * and ignores the result. Nothing happens when that activity is null or is not a
     * FragmentActivity.
     */
    public void showRandomInterstitialAd() {
        Activity activity = appOpenAds.currentActivity;
        if (activity instanceof FragmentActivity) {
            show(activity, ((FragmentActivity) activity).getSupportFragmentManager(), false, false, true, r -> Unit.INSTANCE);
        }
    }
}
