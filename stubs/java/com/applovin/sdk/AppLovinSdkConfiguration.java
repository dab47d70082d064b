// Stand-in for AppLovin.
package com.applovin.sdk;

public final class AppLovinSdkConfiguration {}
