// R8-renamed flag stand-in of the Audience Network adapter.
package com.google.ads.mediation.facebook;

public final class a {
    public static boolean a;
}
