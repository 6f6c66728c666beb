// Stand-in for Play Core ReviewException (R8 names): a is the review error code.
package u7;

public class a_2 extends Exception {
    public final int a;

    public a_2(int code) {
        super("Review Error(" + code + ")");
        a = code;
    }
}
