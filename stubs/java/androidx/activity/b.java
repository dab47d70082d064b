// R8-renamed helper stand-in: a StringBuilder of the string.
package androidx.activity;

public final class b {
    public static StringBuilder a(String s) { return new StringBuilder(s); }
}
