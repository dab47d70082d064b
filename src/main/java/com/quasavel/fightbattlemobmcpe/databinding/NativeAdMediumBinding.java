// View binding of layout native_ad_medium (the medium native ad).
package com.quasavel.fightbattlemobmcpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.quasavel.fightbattlemobmcpe.R;

/**
 * Binding for the medium native ad: the root is the NativeAdView. Nine child views for the ad's
 * texts, icon, button, media, price, rating and store are each looked up by id once, at
 * construction.
 */
public final class NativeAdMediumBinding implements ViewBinding {
    private final NativeAdView root;
    /**
     * Five text fields share one declaration. Any id absent from the layout leaves its field null
     * rather than failing here.
     */
    public final TextView adAdvertiser, adBody, adHeadline, adPrice, adStore;
    public final ImageView adIcon;
    public final Button adCallToAction;
    public final MediaView adMedia;
    public final RatingBar adStars;

    private NativeAdMediumBinding(View root) {
        // The cast throws ClassCastException if the layout's root is not a NativeAdView.
        this.root = (NativeAdView) root;
        adAdvertiser = root.findViewById(R.id.ad_advertiser);
        adIcon = root.findViewById(R.id.ad_icon);
        adBody = root.findViewById(R.id.ad_body);
        adCallToAction = root.findViewById(R.id.ad_call_to_action);
        adHeadline = root.findViewById(R.id.ad_headline);
        adMedia = root.findViewById(R.id.ad_media);
        adPrice = root.findViewById(R.id.ad_price);
        adStars = root.findViewById(R.id.ad_stars);
        adStore = root.findViewById(R.id.ad_store);
    }

    public static NativeAdMediumBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // The view is inflated detached, then added to the parent only when attach is true. Parent
        // must then be non-null, and its layout params are used for the root in both cases.
        View root = inflater.inflate(R.layout.native_ad_medium, parent, false);
        if (attach) parent.addView(root);
        return new NativeAdMediumBinding(root);
    }

    @Override
    public NativeAdView getRoot() {
        return root;
    }
}
