// View binding of layout item_native_ad: the list row whose card holds a native ad.
package com.quasavel.fightbattlemobmcpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.quasavel.fightbattlemobmcpe.R;

/**
 * The root is itself the card, so root and card refer to the same CardView object.
 */
public final class ItemNativeAdBinding implements ViewBinding {
    private final CardView root;
    public final CardView card;

    private ItemNativeAdBinding(View root) {
        this.root = (CardView) root;
        card = (CardView) root;
    }

    public static ItemNativeAdBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // The row is always inflated detached and added to the parent only when attach is true, so
        // the parent's layout params apply either way. With attach true, parent must not be null.
        View root = inflater.inflate(R.layout.item_native_ad, parent, false);
        if (attach) parent.addView(root);
        return new ItemNativeAdBinding(root);
    }

    @Override
    public CardView getRoot() {
        return root;
    }
}
