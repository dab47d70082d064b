// Stand-in for AppLovin MAX.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.widget.FrameLayout;

public final class MaxAdView extends FrameLayout {
    public MaxAdView(String adUnitId, Activity activity) { super(activity); }
    public void setExtraParameter(String key, String value) {}
    /**
     * Loads nothing in this stub, unlike MAX, which requests a banner.
     */
    public void loadAd() {}
}
