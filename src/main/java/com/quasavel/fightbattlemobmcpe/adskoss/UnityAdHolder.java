package com.quasavel.fightbattlemobmcpe.adskoss;

import android.content.Context;

import com.quasavel.fightbattlemobmcpe.model.AdSettings;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the Unity settings and the screen width in pixels its banner is sized with.
 */
public final class UnityAdHolder {
    public AdSettings settings;
    public final int width;

    public UnityAdHolder(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.width = context.getResources().getDisplayMetrics().widthPixels;
    }
}
