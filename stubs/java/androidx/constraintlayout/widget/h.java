// R8-renamed helper stand-in: concatenation.
package androidx.constraintlayout.widget;

public final class h {
    public static String a(String s, Object o) { return s + o; }
}
