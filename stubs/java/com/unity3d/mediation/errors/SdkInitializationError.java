// Stand-in for Unity Mediation.
package com.unity3d.mediation.errors;

public enum SdkInitializationError { UNKNOWN }
