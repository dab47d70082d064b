/*
 * Holds an AdSettings value in a public field, and its constructor only requires a non-null
 * context, which it does not keep.
 */
package com.quasavel.fightbattlemobmcpe.adskoss;

import android.content.Context;

import com.quasavel.fightbattlemobmcpe.model.AdSettings;

import kotlin.jvm.internal.Intrinsics;

public final class AdConfigHolder {
    public AdSettings settings;

    public AdConfigHolder(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
    }
}
