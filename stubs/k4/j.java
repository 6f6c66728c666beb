// Stand-in for the ad SDK (R8 names): an ad load error.
package k4;

public class j extends a_2 {
    public j(int code, String message) {
        super(code, message);
    }
}
