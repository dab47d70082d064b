// R8-renamed helper stand-in: the current time in ms.
package com.ironsource.mediationsdk;

public final class a0 {
    public static long a() { return System.currentTimeMillis(); }
}
