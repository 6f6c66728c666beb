// Stand-in for the ad SDK (R8 names): a banner size in dp; h is the 320x50 banner.
package k4;

public class f_2 {
    public static final f_2 h = new f_2(320, 50);
    public final int a;
    public final int b;

    public f_2(int width, int height) {
        a = width;
        b = height;
    }
}
