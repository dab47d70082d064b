/*
 * Logs the outcome of Google Mobile Ads initialization as one debug line per mediation adapter,
 * under the tag MyApp. A single shared instance is created in the static block, and App.onCreate
 * passes it as the completion listener.
 */
package com.quasavel.fightbattlemobmcpe;

import android.util.Log;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public final class AdapterStatusLogger implements OnInitializationCompleteListener {
    public static final AdapterStatusLogger INSTANCE;

    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        Intrinsics.checkNotNullExpressionValue(initializationStatus, "initializationStatus");
        Map<String, AdapterStatus> adapterStatusMap = initializationStatus.getAdapterStatusMap();
        Set<String> adapterNames = adapterStatusMap.keySet();

        // Each name comes from the key set of the same map, so the lookup below finds its status;
        // a line reads like Adapter name: X, Description: <text>, Latency: 12.
        for (String adapterName : adapterNames){
            AdapterStatus adapterStatus = adapterStatusMap.get(adapterName);
            Intrinsics.checkNotNull(adapterStatus);
            String message = String.format("Adapter name: %s, Description: %s, Latency: %d", adapterName, adapterStatus.getDescription(), adapterStatus.getLatency());
            Log.d("MyApp", message);
        }
    }

    static {
        INSTANCE = new AdapterStatusLogger();
    }

}
