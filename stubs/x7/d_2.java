// Stand-in for the consent SDK (R8 names): a form error (code and message).
package x7;

public class d_2 {
    public final int a;
    public final String b;

    public d_2(int code, String message) {
        a = code;
        b = message;
    }
}
