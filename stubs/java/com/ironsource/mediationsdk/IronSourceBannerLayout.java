// Stand-in for ironSource.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.widget.FrameLayout;

public final class IronSourceBannerLayout extends FrameLayout {
    public IronSourceBannerLayout(Activity activity) { super(activity); }
}
