// Stand-in for kotlin.jvm.internal.Intrinsics (R8 name): i checks a parameter, e a value, for null.
package x;

public final class d_2 {
    public static void i(Object value, String name) {
        if (value == null) throw new NullPointerException("Parameter specified as non-null is null: " + name);
    }

    public static void e(Object value) {
        if (value == null) throw new NullPointerException();
    }
}
