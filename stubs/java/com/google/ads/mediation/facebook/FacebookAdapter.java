// Stand-in for the Audience Network adapter of Google Mobile Ads.
package com.google.ads.mediation.facebook;

public final class FacebookAdapter {}
