// Stand-in for Material Color Utilities' ViewingConditions (R8 name), computed with the CAM16 formulas. Fields:
// a aw, b nbb, c ncb, d c, e nc, f n, g rgbD, h fl, i fl^0.25, j z; k the default (D65 white, 200/pi * Y(L*50)/100
// cd/m^2 adapting luminance, L* 50 background, average surround, no discounting).
package cam16;

public final class l_2 {
    public static final l_2 k = make(new float[]{95.047f, 100.0f, 108.883f},
            (float) (200.0 / Math.PI * yFromLstar(50.0) / 100.0), 50.0f, 2.0f, false);
    public final float a, b, c, d, e, f, h, i, j;
    public final float[] g;

    private l_2(float aw, float nbb, float ncb, float c, float nc, float n, float[] rgbD, float fl, float flRoot, float z) {
        this.a = aw;
        this.b = nbb;
        this.c = ncb;
        this.d = c;
        this.e = nc;
        this.f = n;
        this.g = rgbD;
        this.h = fl;
        this.i = flRoot;
        this.j = z;
    }

    static double yFromLstar(double lstar) {
        double ft = (lstar + 16.0) / 116.0, ft3 = ft * ft * ft;
        return 100.0 * (ft3 > 216.0 / 24389.0 ? ft3 : (116.0 * ft - 16.0) / (24389.0 / 27.0));
    }

    public static l_2 make(float[] white, float adaptingLuminance, float backgroundLstar, float surround, boolean discounting) {
        float[][] m = ya.x_2.q;
        float[] rgbW = new float[3];
        for (int n = 0; n < 3; n++) rgbW[n] = white[0] * m[n][0] + white[1] * m[n][1] + white[2] * m[n][2];
        float f = 0.8f + surround / 10.0f;
        float c = f >= 0.9f ? 0.59f + 0.1f * (f - 0.9f) * 10.0f : 0.525f + 0.065f * (f - 0.8f) * 10.0f;
        float dd = discounting ? 1.0f : f * (1.0f - (1.0f / 3.6f) * (float) Math.exp((-adaptingLuminance - 42.0f) / 92.0f));
        dd = Math.max(0.0f, Math.min(1.0f, dd));
        float k = 1.0f / (5.0f * adaptingLuminance + 1.0f), k4 = k * k * k * k, k4f = 1.0f - k4;
        float fl = k4 * adaptingLuminance + 0.1f * k4f * k4f * (float) Math.cbrt(5.0 * adaptingLuminance);
        float n = (float) yFromLstar(Math.max(0.1f, backgroundLstar)) / white[1];
        float z = 1.48f + (float) Math.sqrt(n);
        float nbb = 0.725f / (float) Math.pow(n, 0.2);
        float[] rgbD = new float[3];
        float aw = 0;
        for (int x = 0; x < 3; x++) {
            rgbD[x] = dd * (100.0f / rgbW[x]) + 1.0f - dd;
            float factor = (float) Math.pow(fl * rgbD[x] * rgbW[x] / 100.0, 0.42);
            aw += new float[]{2.0f, 1.0f, 0.05f}[x] * 400.0f * factor / (factor + 27.13f);
        }
        return new l_2(aw * nbb, nbb, nbb, c, f, n, rgbD, fl, (float) Math.pow(fl, 0.25), z);
    }
}
