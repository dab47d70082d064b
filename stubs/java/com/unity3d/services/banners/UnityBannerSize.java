// Stand-in for Unity Ads.
package com.unity3d.services.banners;

public final class UnityBannerSize {
    public static UnityBannerSize getDynamicSize(int width) { return new UnityBannerSize(); }
}
