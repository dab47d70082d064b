// Stand-in for Google Mobile Ads: init reports each known adapter ready.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import java.util.LinkedHashMap;
import java.util.Map;

public final class MobileAds {
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        Map<String, AdapterStatus> map = new LinkedHashMap<>();
        for (String name : new String[]{MobileAds.class.getName(), "com.google.ads.mediation.facebook.FacebookAdapter"}) {
            // Every listed adapter reports ready with zero latency, and none is started.
            map.put(name, new AdapterStatus("READY", 0));
        }
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(new InitializationStatus(map)));
    }
}
