// Stand-in for Play Core AppUpdateOptions (R8 names): c(type) the default options for an update type.
package q7;

public class c_2 {
    public final int a;

    private c_2(int type) {
        a = type;
    }

    public static c_2 c(int type) {
        return new c_2(type);
    }
}
