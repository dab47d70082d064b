// Stand-in for Unity Ads.
package com.unity3d.services.banners;

import android.app.Activity;
import android.widget.FrameLayout;

public final class BannerView extends FrameLayout {
    public BannerView(Activity activity, String placementId, UnityBannerSize size) { super(activity); }
    /**
     * Empty here, while Unity Ads requests a banner.
     */
    public void load() {}
}
