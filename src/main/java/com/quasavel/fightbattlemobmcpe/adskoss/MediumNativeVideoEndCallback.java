/*
 * Video lifecycle callback that NativeAdBinder attaches to medium native ads with video content.
 * On video end it only calls the base class.
 */
package com.quasavel.fightbattlemobmcpe.adskoss;

import com.google.android.gms.ads.VideoController;

public final class MediumNativeVideoEndCallback extends VideoController.VideoLifecycleCallbacks {

    @Override // com.google.android.gms.ads.VideoController.VideoLifecycleCallbacks
    public void onVideoEnd() {
        super.onVideoEnd();
    }
}
