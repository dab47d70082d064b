// Stand-in for Start.io.
package com.startapp.sdk.ads.banner.bannerstandard;

import android.app.Activity;
import android.widget.FrameLayout;

public final class BannerStandard extends FrameLayout {
    public BannerStandard(Activity activity) { super(activity); }
    /**
     * Empty here, while Start.io displays the banner.
     */
    public void showBanner() {}
}
