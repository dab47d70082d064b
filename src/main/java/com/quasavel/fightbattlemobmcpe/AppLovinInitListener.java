/*
 * Shared completion listener that App.onCreate passes to the AppLovin SDK; on completion it only
 * checks that the configuration is not null and takes no other action.
 */
package com.quasavel.fightbattlemobmcpe;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

import kotlin.jvm.internal.Intrinsics;

public final class AppLovinInitListener implements AppLovinSdk.SdkInitializationListener {
    public static final AppLovinInitListener INSTANCE;

    @Override
    public final void onSdkInitialized(AppLovinSdkConfiguration configuration) {
        Intrinsics.checkNotNullParameter(configuration, "configuration");
    }

    static{
        INSTANCE = new AppLovinInitListener();
    }
}
