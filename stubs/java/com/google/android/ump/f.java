// R8-renamed helper stand-in: the array as a List.
package com.google.android.ump;

import java.util.Arrays;
import java.util.List;

public final class f {
    public static <T> List<T> q(T[] items) { return Arrays.asList(items); }
}
