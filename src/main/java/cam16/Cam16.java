/*
 * Converts colors between packed ARGB ints and the CAM16 model, keeping hue, chroma, lightness and
 * the CAM16-UCS J*, a*, b* coordinates. fromInt passes each channel through x_2.d and two 3×3
 * matrices, scales each channel by the g array of l_2.k, applies a compressive power response, and
 * then derives hue, lightness and chroma. fromJch builds an instance directly from lightness,
 * chroma and hue. toInt runs fromInt's steps in reverse for a given l_2 and ends in e0.a_2.a.
 */
package cam16;

import android.graphics.Color;

import cam16.l_2;

import ya.x_2;

/**
 * A color in the CAM16 color appearance model, together with its coordinates
 * in the CAM16-UCS space.
 */
public class Cam16 {

    /**
     * CAM16 color dimension, hue
     *
     * <p>Ranges from 0 to 360.
     */
    public final float hue;

    /**
     * CAM16 color dimension, chroma
     *
     * <p>Informally, colorfulness / color intensity. like saturation in HSL, except
     * perceptually accurate.
     */
    public final float chroma;

    /**
     * CAM16 color dimension, lightness
     *
     * <p>Ranges from 0 to 100.
     */
    public final float lightness;

    /**
     * CAM16-UCS lightness, J*.
     */
    public final float lightnessStar;


    // Coordinates in the CAM16-UCS space.
    public final float aStar;
    public final float bStar;

    /**
     * Computes the CAM16 coordinates of an ARGB color under the default
     * viewing conditions.
     */
    public static Cam16 fromInt(
            int argb) {
        // Every value here comes from the shared l_2.k, so callers cannot supply other conditions
        // here as they can to toInt.
        l_2 viewingConditions = l_2.k;
        // Color.red, green and blue take the 0–255 channel bytes out of the packed int and ignore
        // alpha, so colors that differ only in alpha give equal results.
        float redL = x_2.d(Color.red(argb));
        float greenL = x_2.d(Color.green(argb));
        float blueL = x_2.d(Color.blue(argb));
        float[][] rgbToXyz = x_2.t;
        float x =
                rgbToXyz[0][0] * redL + rgbToXyz[0][1] * greenL + rgbToXyz[0][2] * blueL;
        float y =
                rgbToXyz[1][0] * redL + rgbToXyz[1][1] * greenL + rgbToXyz[1][2] * blueL;
        float z =
                rgbToXyz[2][0] * redL + rgbToXyz[2][1] * greenL + rgbToXyz[2][2] * blueL;

        float[][] xyzToCam = x_2.q;
        float rC = xyzToCam[0][0] * x + xyzToCam[0][1] * y + xyzToCam[0][2] * z;
        float gC = xyzToCam[1][0] * x + xyzToCam[1][1] * y + xyzToCam[1][2] * z;
        float bC = xyzToCam[2][0] * x + xyzToCam[2][1] * y + xyzToCam[2][2] * z;

        float rD = viewingConditions.g[0] * rC;
        float gD = viewingConditions.g[1] * gC;
        float bD = viewingConditions.g[2] * bC;

        // Each response raises h·|D|/100 to 0.42 and works on the magnitude, so Math.pow never
        // sees a negative base; signum puts the sign back below.
        float rAF =
                (float)
                        Math.pow(
                                viewingConditions.h * Math.abs(rD) / 100.0, 0.42);
        float gAF =
                (float)
                        Math.pow(
                                viewingConditions.h * Math.abs(gD) / 100.0, 0.42);
        float bAF =
                (float)
                        Math.pow(
                                viewingConditions.h * Math.abs(bD) / 100.0, 0.42);
        // The curve 400·x/(x + 27.13) saturates toward ±400: x = 27.13 gives 200, and 0 maps to 0.
        float rA = Math.signum(rD) * 400.0f * rAF / (rAF + 27.13f);
        float gA = Math.signum(gD) * 400.0f * gAF / (gAF + 27.13f);
        float bA = Math.signum(bD) * 400.0f * bAF / (bAF + 27.13f);

        // a and b are opponent signals that set hue and feed t; u becomes the denominator of t,
        // and p2 feeds lightness.
        float a = (float) (11.0 * rA + -12.0 * gA + bA) / 11.0f;
        float b = (float) (rA + gA - 2.0 * bA) / 9.0f;
        float u = (20.0f * rA + 20.0f * gA + 21.0f * bA) / 20.0f;
        float p2 = (40.0f * rA + 20.0f * gA + bA) / 20.0f;

        float atan2 = (float) Math.atan2(b, a);
        float atanDegrees = atan2 * 180.0f / 3.14159274f;
        // atan2 yields −180 to 180 degrees, so hue is wrapped into [0, 360): an angle of −90
        // becomes 270.
        float hue =
                atanDegrees < 0
                        ? atanDegrees + 360.0f
                        : atanDegrees >= 360 ? atanDegrees - 360.0f : atanDegrees;
        float hueRadians = hue * 3.14159274f / 180.0f;

        float ac = p2 * viewingConditions.b;
        // Lightness is 100·(p2·b/a) raised to the product of the conditions' d and j fields, so ac
        // equal to a gives exactly 100.
        float j =
                (float)
                        Math.pow(
                                ac / viewingConditions.a,
                                viewingConditions.d * viewingConditions.j)
                        * 100.0f;
        float q =
                (4.0f / viewingConditions.d)
                        * (float) Math.sqrt(j / 100.0f)
                        * (viewingConditions.a + 4.0f)
                        * viewingConditions.i;

        float huePrime = (hue < 20.14) ? hue + 360 : hue;
        // The eccentricity factor is 0.25·(cos(h + 2 rad) + 3.8); at hue 0 it is about
        // 0.25·(−0.416 + 3.8) ≈ 0.846.
        float eHue = 0.25f * (float) (Math.cos(huePrime * 3.14159265358979323846 / 180.0 + 2.0) + 3.8);
        float p1 = 50000.0f / 13.0f * eHue * viewingConditions.e * viewingConditions.c;
        // t grows with the length of (a, b) and shrinks as u rises; a gray with a = b = 0 gives t
        // = 0 and so chroma 0.
        float t = p1 * (float) Math.sqrt(a * a + b * b) / (u + 0.305f);
        float alpha =
                (float) Math.pow(1.64 - Math.pow(0.29, viewingConditions.f), 0.73)
                        * (float) Math.pow(t, 0.9);
        // Chroma is alpha scaled by the square root of J/100, so at J = 0 chroma is 0 whatever
        // alpha is.
        float c = alpha * (float) Math.sqrt(j / 100.0);
        float m = c * viewingConditions.i;
        float s =
                50.0f
                        * (float)
                        Math.sqrt((alpha * viewingConditions.d) / (viewingConditions.a + 4.0f));
        // J* = 1.7·J/(1 + 0.007·J) maps J = 100 to 100 and J = 50 to about 62.96; fromJch uses the
        // same 1.7.
        float jstar = (1.0f + 100.0f * 0.007f) * j / (1.0f + 0.007f * j);
        // M* = ln(1 + 0.0228·M)/0.0228; M = 0 gives 0, so a* and b* are 0 whenever chroma is 0.
        float mstar = 1.0f / 0.0228f * (float) Math.log(0.0228f * m + 1.0f);
        float astar = mstar * (float) Math.cos(hueRadians);
        float bstar = mstar * (float) Math.sin(hueRadians);
        return new Cam16(hue, c, j, q, m, s, jstar, astar, bstar);
    }

    /**
     * Builds a color from CAM16 lightness, chroma and hue under the default
     * viewing conditions.
     *
     * @param j CAM16 lightness.
     * @param c CAM16 chroma.
     * @param h CAM16 hue, in degrees.
     */
    public static Cam16 fromJch(float j, float c, float h) {
        // Uses the same l_2.k as fromInt, but h is stored as passed and not wrapped into [0, 360),
        // so 370 stays 370.
        l_2 viewingConditions = l_2.k;
        float q =
                (4.0f / viewingConditions.d)
                        * (float) Math.sqrt(j / 100.0)
                        * (viewingConditions.a + 4.0f)
                        * viewingConditions.i;
        float m = c * viewingConditions.i;
        float s =
                50.0f
                        * (float)
                        Math.sqrt((c / (float) Math.sqrt(j / 100.0)) * (viewingConditions.d) /
                                (viewingConditions.a + 4.0f));
        // M*, a* and b* follow the same formulas as fromInt, with the log computed in double here.
        float mstar = 1.0f / 0.0228f * (float) Math.log(1.0 + 0.0228 * m);

        float hueRadians = h * 3.14159274f / 180.0f;
        float a = mstar * (float) Math.cos(hueRadians);
        float b = mstar * (float) Math.sin(hueRadians);
        float jstar = 1.7f * j / (0.007f * j + 1.0f);
        return new Cam16(h, c, j, q, m, s, jstar, a, b);
    }

    /**
     * Converts this color back to ARGB.
     *
     * @param viewingConditions Information about the environment where the color
     *     was observed.
     */
    public int toInt(
            l_2 viewingConditions) {

        // alpha inverts c = alpha·√(J/100); the zero test keeps J = 0 from dividing by zero and
        // makes t 0 for black or zero-chroma input.
        float alpha =
                (chroma == 0.0f || lightness == 0.0f) ? 0.0f : chroma / (float) Math.sqrt(lightness / 100.0);
        // t undoes alpha = (1.64 − 0.29^f)^0.73 · t^0.9 from fromInt.
        float t =
                (float)
                        Math.pow(alpha / Math.pow(1.64 - Math.pow(0.29, viewingConditions.f), 0.73), 1.0 / 0.9);
        float hRad = hue * 3.14159274f / 180.0f;

        float eHue = 0.25f * (float) (Math.cos((double) hRad + 2.0) + 3.8);
        // ac inverts fromInt's lightness formula, so J = 100 gives ac equal to the conditions' a
        // field.
        float ac =
                viewingConditions.a
                        * (float)
                        Math.pow(
                                lightness / 100.0, 1.0 / viewingConditions.d / viewingConditions.j);
        float p1 = eHue * (50000.0f / 13.0f) * viewingConditions.e * viewingConditions.c;
        float p2 = ac / viewingConditions.b;

        float hSin = (float) Math.sin(hRad);
        float hCos = (float) Math.cos(hRad);

        // gamma is the length of (a, b) that gives back this t at this hue, with u written in
        // terms of p2, a and b; a and b then lie along the hue direction.
        float gamma = 23.0f * (p2 + 0.305f) * t / (23.0f * p1 + 11.0f * t * hCos + 108.0f * t * hSin);
        float a = gamma * hCos;
        float b = gamma * hSin;
        // These three lines invert fromInt's a, b and p2 sums back to the per-channel responses.
        float rA = (460.0f * p2 + 451.0f * a + 288.0f * b) / 1403.0f;
        float gA = (460.0f * p2 - 891.0f * a - 261.0f * b) / 1403.0f;
        float bA = (460.0f * p2 - 220.0f * a - 6300.0f * b) / 1403.0f;

        // The base inverts the 400·x/(x + 27.13) curve on the magnitude; Math.max clamps it to 0
        // when |rA| exceeds 400, where the quotient turns negative and pow would give NaN.
        float rCBase = (float) Math.max(0, (27.13 * Math.abs(rA)) / (400.0 - Math.abs(rA)));
        float rC = Math.signum(rA) * (100.0f / viewingConditions.h) * (float) Math.pow(rCBase, 1.0 / 0.42);
        float gCBase = (float) Math.max(0, (27.13 * Math.abs(gA)) / (400.0 - Math.abs(gA)));
        float gC = Math.signum(gA) * (100.0f / viewingConditions.h) * (float) Math.pow(gCBase, 1.0 / 0.42);
        float bCBase = (float) Math.max(0, (27.13 * Math.abs(bA)) / (400.0 - Math.abs(bA)));
        float bC = Math.signum(bA) * (100.0f / viewingConditions.h) * (float) Math.pow(bCBase, 1.0 / 0.42);
        // Dividing by g undoes fromInt's per-channel scaling before x_2.r maps the values back.
        float rF = rC / viewingConditions.g[0];
        float gF = gC / viewingConditions.g[1];
        float bF = bC / viewingConditions.g[2];

        float[][] camToXyz = x_2.r;
        float x = camToXyz[0][0] * rF + camToXyz[0][1] * gF + camToXyz[0][2] * bF;
        float y = camToXyz[1][0] * rF + camToXyz[1][1] * gF + camToXyz[1][2] * bF;
        float z = camToXyz[2][0] * rF + camToXyz[2][1] * gF + camToXyz[2][2] * bF;
        return e0.a_2.a(x, y, z);
    }

    public Cam16(
            float hue,
            float chroma,
            float j,
            float q,
            float m,
            float s,
            float jstar,
            float astar,
            float bstar) {
        super();
        this.hue = hue;
        this.chroma = chroma;
        this.lightness = j;
        this.lightnessStar = jstar;
        this.aStar = astar;
        this.bStar = bstar;
    }
}
