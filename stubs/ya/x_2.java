// Stand-in for Material Color Utilities' ColorUtils / Cam16 matrices (R8 name): sRGB linearisation (d), sRGB to XYZ
// (t), XYZ to CAM16 cone space (q) and back (r).
package ya;

public final class x_2 {
    public static final float[][] t = {
            {0.41233895f, 0.35762064f, 0.18051042f},
            {0.2126f, 0.7152f, 0.0722f},
            {0.01932141f, 0.11916382f, 0.95034478f}};
    public static final float[][] q = {
            {0.401288f, 0.650173f, -0.051461f},
            {-0.250268f, 1.204414f, 0.045854f},
            {-0.002079f, 0.048952f, 0.953127f}};
    public static final float[][] r = {
            {1.8620678f, -1.0112547f, 0.14918678f},
            {0.38752654f, 0.62144744f, -0.00897398f},
            {-0.01584150f, -0.03412294f, 1.0499644f}};

    // An 8-bit sRGB component as linear light, 0..100.
    public static float d(int component) {
        float c = component / 255.0f;
        return 100.0f * (c <= 0.04045f ? c / 12.92f : (float) Math.pow((c + 0.055f) / 1.055f, 2.4f));
    }
}
