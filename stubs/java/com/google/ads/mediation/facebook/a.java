// Stand-in for a flag of the Audience Network adapter of Google Mobile Ads.
package com.google.ads.mediation.facebook;

public final class a {
    public static boolean a;
}
