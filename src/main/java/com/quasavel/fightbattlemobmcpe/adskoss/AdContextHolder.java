/*
 * Keeps an Android Context in a final field, and the constructor rejects a null context before
 * storing it.
 */
package com.quasavel.fightbattlemobmcpe.adskoss;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

public final class AdContextHolder {
    public final Context context;

    public AdContextHolder(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }
}
