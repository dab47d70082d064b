/*
 * Tracks the app's foreground activity and holds one app-open ad together with the time it was
 * loaded. The activity callbacks keep currentActivity pointing at the activity most recently
 * started or resumed. isAdAvailable uses appOpenAd and loadTime to decide whether the held ad can
 * still be used.
 */
package com.quasavel.fightbattlemobmcpe.adskoss;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.LifecycleObserver;

import com.google.android.gms.ads.appopen.AppOpenAd;
import com.quasavel.fightbattlemobmcpe.App;

import kotlin.jvm.internal.Intrinsics;

public final class AppOpenAds implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

    public String adUnitId = "";
    public long loadTime;
    public final App app;
    public AppOpenAd appOpenAd;
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;
    public Activity currentActivity;
    public static boolean isShowingAd;


    public AppOpenAds(App app) {
        this.app = app;
    }

    /** Check if ad exists and was loaded less than an hour ago. */
    public final boolean isAdAvailable() {
        // A null appOpenAd returns false before the clock is read; otherwise the elapsed value
        // must stay below 3600000, so 3599999 passes and 3600000 does not.
        return appOpenAd != null && (System.currentTimeMillis() - loadTime < 3600000L);
    }

    public void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Cleared only when the held activity is destroyed; another one may be in front already.
        if (currentActivity == activity) currentActivity = null;
    }

    public void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        currentActivity = activity;
    }

    public void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        currentActivity = activity;
    }

    public void onActivityCreated(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    public void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(outState, "outState");
    }

    public void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }


}
