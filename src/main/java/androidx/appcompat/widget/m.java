// View binding of layout item_native_ad under its R8 name: the list row whose card holds a native ad.
package androidx.appcompat.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;

public final class m {
    public final View a;
    public final CardView c;

    private m(View root) {
        a = root;
        c = (CardView) root;
    }

    public static m a(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        View root = inflater.inflate(com.quasavel.fightbattlemobmcpe.R.layout.item_native_ad, parent, false);
        if (attach) parent.addView(root);
        return new m(root);
    }
}
