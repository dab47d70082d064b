package com.quasavel.fightbattlemobmcpe.adskoss;

import android.content.Context;

/**
 * Holds the given context in a final field for the lifetime of this object.
 */
public final class AdContextHolder {
    public final Context context;

    public AdContextHolder(Context context) {
        androidx.constraintlayout.widget.i.j(context, "context");
        this.context = context;
    }
}
