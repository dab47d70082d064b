// View binding of layout native_ad_small under its R8 name (the small native ad).
package com.google.android.gms.internal.ads;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.quasavel.fightbattlemobmcpe.R;

public final class kb {
    public final NativeAdView a;
    public final TextView b, d_3, f;
    public final ImageView c;
    public final Button e_3;

    private kb(View root) {
        a = (NativeAdView) root;
        b = root.findViewById(R.id.ad_advertiser);
        c = root.findViewById(R.id.ad_icon);
        d_3 = root.findViewById(R.id.ad_body);
        e_3 = root.findViewById(R.id.ad_call_to_action);
        f = root.findViewById(R.id.ad_headline);
    }

    public static kb p(LayoutInflater inflater) {
        return new kb(inflater.inflate(R.layout.native_ad_small, null, false));
    }
}
