// Stand-in for Audience Network.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public final class AdView extends FrameLayout {
    public AdView(Context context, String placementId, AdSize size) { super(context); }
    /**
     * Loads nothing, unlike Audience Network.
     */
    public void loadAd() {}
}
