// View binding of layout native_ad_small (the small native ad).
package com.quasavel.fightbattlemobmcpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.quasavel.fightbattlemobmcpe.R;

/**
 * Binding for the small native ad: a NativeAdView root with five child views. These are the
 * advertiser, body and headline texts, the icon and the call-to-action button, each found by id
 * once.
 */
public final class NativeAdSmallBinding implements ViewBinding {
    private final NativeAdView root;
    public final TextView adAdvertiser, adBody, adHeadline;
    public final ImageView adIcon;
    public final Button adCallToAction;

    private NativeAdSmallBinding(View root) {
        // Throws ClassCastException if the inflated root is not a NativeAdView.
        this.root = (NativeAdView) root;
        adAdvertiser = root.findViewById(R.id.ad_advertiser);
        adIcon = root.findViewById(R.id.ad_icon);
        adBody = root.findViewById(R.id.ad_body);
        adCallToAction = root.findViewById(R.id.ad_call_to_action);
        adHeadline = root.findViewById(R.id.ad_headline);
    }

    public static NativeAdSmallBinding inflate(LayoutInflater inflater) {
        // The view is inflated with no parent, so the XML root's layout params are not applied.
        // The caller places the root into a container itself.
        return new NativeAdSmallBinding(inflater.inflate(R.layout.native_ad_small, null, false));
    }

    @Override
    public NativeAdView getRoot() {
        return root;
    }
}
