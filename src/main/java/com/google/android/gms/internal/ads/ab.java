// View binding of layout native_ad_medium under its R8 name (the medium native ad).
package com.google.android.gms.internal.ads;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.quasavel.fightbattlemobmcpe.R;

public final class ab {
    public final NativeAdView a;
    public final TextView b, d, g, i, k;
    public final ImageView c;
    public final Button e;
    public final MediaView h_3;
    public final RatingBar j;

    private ab(View root) {
        a = (NativeAdView) root;
        b = root.findViewById(R.id.ad_advertiser);
        c = root.findViewById(R.id.ad_icon);
        d = root.findViewById(R.id.ad_body);
        e = root.findViewById(R.id.ad_call_to_action);
        g = root.findViewById(R.id.ad_headline);
        h_3 = root.findViewById(R.id.ad_media);
        i = root.findViewById(R.id.ad_price);
        j = root.findViewById(R.id.ad_stars);
        k = root.findViewById(R.id.ad_store);
    }

    public static ab a(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        View root = inflater.inflate(R.layout.native_ad_medium, parent, false);
        if (attach) parent.addView(root);
        return new ab(root);
    }
}
