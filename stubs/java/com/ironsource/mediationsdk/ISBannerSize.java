// Stand-in for ironSource.
package com.ironsource.mediationsdk;

public final class ISBannerSize {
    /**
     * Carries no size here, unlike ironSource's BANNER.
     */
    public static final ISBannerSize BANNER = new ISBannerSize();
}
