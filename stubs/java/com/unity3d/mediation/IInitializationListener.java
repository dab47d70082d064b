// Stand-in for Unity Mediation.
package com.unity3d.mediation;

import com.unity3d.mediation.errors.SdkInitializationError;

public interface IInitializationListener {
    void onInitializationComplete();
    void onInitializationFailed(SdkInitializationError error, String message);
}
