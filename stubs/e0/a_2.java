// Stand-in for Material Color Utilities' ColorUtils.argbFromXyz (R8 name): CIE XYZ (Y 0..100) to opaque sRGB ARGB.
package e0;

public final class a_2 {
    private static final double[][] XYZ_TO_SRGB = {
            {3.2413774792388685, -1.5376652402851851, -0.49885366846268053},
            {-0.9691452513005321, 1.8758853451067872, 0.04156585616912061},
            {0.05562093689691305, -0.20395524564742123, 1.0571799111220335}};

    public static int a(float x, float y, float z) {
        int argb = 0xFF000000;
        for (int i = 0; i < 3; i++) {
            double[] m = XYZ_TO_SRGB[i];
            double linear = (m[0] * x + m[1] * y + m[2] * z) / 100.0;
            double c = linear <= 0.0031308 ? linear * 12.92 : 1.055 * Math.pow(linear, 1 / 2.4) - 0.055;
            argb |= (int) Math.max(0, Math.min(255, Math.round(c * 255))) << 16 - 8 * i;
        }
        return argb;
    }
}
