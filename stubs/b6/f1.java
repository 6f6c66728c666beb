// Stand-in for the consent SDK (R8 names): builds a form error.
package b6;

public class f1 {
    public final int a;
    public final String b;

    public f1(int code, String message) {
        a = code;
        b = message;
    }

    public x7.d_2 a() {
        return new x7.d_2(a, b);
    }
}
