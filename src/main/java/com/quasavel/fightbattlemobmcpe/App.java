/*
 * Starts the application process: it loads the native library when the class initializes, brings
 * up each ad network SDK in onCreate, and then starts the Koin container with five modules so that
 * injected objects exist before any screen asks for them. The ad SDK calls come first and Koin
 * comes last. The three native methods read their values from the library loaded in the static
 * block.
 */
package com.quasavel.fightbattlemobmcpe;

import android.app.Application;

import com.applovin.sdk.AppLovinSdk;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.quasavel.fightbattlemobmcpe.injection.KoinModules;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;
import com.unity3d.mediation.InitializationConfiguration;
import com.unity3d.mediation.UnityMediation;

import org.koin.core.KoinApplication;
import org.koin.core.context.GlobalContext;
import org.koin.core.module.Module;

import java.util.Arrays;
import java.util.List;

public final class App extends Application {

    static {
        // Runs once when the class is initialized, before any instance exists, so the library is
        // always loaded by the time the native methods can be called.
        System.loadLibrary("native-lib");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        MobileAds.initialize(this, AdapterStatusLogger.INSTANCE);
        AudienceNetworkAds.initialize(this);
        AdSettings.setTestMode(false);
        // The Unity game id comes from the string resource named unity, and UnityInitListener only
        // logs the result of initialization.
        InitializationConfiguration initializationConfiguration = InitializationConfiguration.builder()
                .setGameId(getString(R.string.unity))
                .setInitializationListener(new UnityInitListener())
                .build();
        UnityMediation.initialize(initializationConfiguration);

        StartAppSDK.setTestAdsEnabled(false);

        StartAppAd.disableSplash();
        // Both calls go through the same shared AppLovin instance, and the mediation provider is
        // set before initializeSdk starts.
        AppLovinSdk.getInstance(this).setMediationProvider("max");
        AppLovinSdk.getInstance(this).initializeSdk(AppLovinInitListener.INSTANCE);


        // Five module definitions are gathered in a fixed order and passed to AppDeclaration,
        // which the synchronized block below applies to the new Koin application.
        List<Module> moduleList = Arrays.asList(new Module[]{
                KoinModules.appModule,
                KoinModules.dataModule,
                KoinModules.networkModule,
                KoinModules.adsModule,
                KoinModules.utilModule});
        AppDeclaration appDeclaration = new AppDeclaration(this, moduleList);
        GlobalContext koinContext = GlobalContext.INSTANCE;
        // Starts Koin: register the application, apply the declaration, then create eager instances
        synchronized (koinContext) {
            KoinApplication koinApplication = KoinApplication.Companion.init();
            koinContext.startKoin(koinApplication);
            appDeclaration.invoke(koinApplication);
            koinApplication.createEagerInstances();
        }
    }

    public final native String getBaseUrl();

    public final native String getSecretKeyValue();

    public final native String getSecretKeyName();

}
