// Stand-in for Audience Network: renders a blank view.
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public final class NativeAdView {
    public static View render(Context context, NativeAd ad) { return new FrameLayout(context); }
}
