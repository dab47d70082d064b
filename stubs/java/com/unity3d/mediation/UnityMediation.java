// Stand-in for Unity Mediation: a non-empty game id succeeds.
package com.unity3d.mediation;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import com.unity3d.mediation.errors.SdkInitializationError;

public final class UnityMediation {
    public static void initialize(InitializationConfiguration c) {
        new Handler(Looper.getMainLooper()).post(() -> {
            // Only an empty id fails here, while Unity Mediation can fail for other reasons too.
            if (TextUtils.isEmpty(c.gameId)) c.listener.onInitializationFailed(SdkInitializationError.UNKNOWN, "empty game id");
            else c.listener.onInitializationComplete();
        });
    }
}
