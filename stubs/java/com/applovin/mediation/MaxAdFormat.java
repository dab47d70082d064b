// Stand-in for AppLovin MAX: the adaptive banner is 50 dp high.
package com.applovin.mediation;

import android.app.Activity;
import com.applovin.sdk.AppLovinSdkUtils;

public final class MaxAdFormat {
    public static final MaxAdFormat BANNER = new MaxAdFormat();
    public AppLovinSdkUtils.Size getAdaptiveSize(Activity activity) { return new AppLovinSdkUtils.Size(50); }
}
