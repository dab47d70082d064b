// R8-renamed Kotlin intrinsics stand-in: null checks, equality, lateinit.
package androidx.constraintlayout.widget;

public final class i {
    public static void i(Object value, String expression) {
        if (value == null) throw new NullPointerException(expression + " must not be null");
    }

    public static void j(Object value, String name) {
        if (value == null) throw new NullPointerException("Parameter specified as non-null is null: " + name);
    }

    public static void h(Object value) {
        if (value == null) throw new NullPointerException();
    }

    public static boolean f(Object a, Object b) { return a == null ? b == null : a.equals(b); }

    public static void t(String name) {
        throw new RuntimeException("lateinit property " + name + " has not been initialized");
    }
}
