/*
 * Receives the outcome of the Unity Mediation initialization started in App.onCreate and writes
 * one debug line under the tag UnityMediation.
 */
package com.quasavel.fightbattlemobmcpe;

import android.util.Log;

import com.unity3d.mediation.IInitializationListener;
import com.unity3d.mediation.errors.SdkInitializationError;

public final class UnityInitListener implements IInitializationListener {

    public void onInitializationComplete() {
        Log.d("UnityMediation", "compleate");
    }

    /**
     * Neither the error nor its message is logged, only the word failed.
     */
    public void onInitializationFailed(SdkInitializationError error, String errorMessage){
        Log.d("UnityMediation", "failed");
    }
}
