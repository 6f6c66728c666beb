/*
 * Checks the CAM16 colour model against fixed values for pure red, and checks round trips for
 * several colours from ARGB, and from lightness, chroma and hue, back to ARGB.
 */
package cam16;

import static org.junit.Assert.*;

import org.junit.Test;

public class Cam16Test {
    @Test
    public void coloursRoundTripWithinAUnit() {
        Cam16 red = Cam16.fromInt(0xFFFF0000);
        assertEquals(27.408, red.hue, 0.01);
        assertEquals(113.357, red.chroma, 0.01);
        assertEquals(46.445, red.lightness, 0.01);
        for (int argb : new int[]{0xFFFF0000, 0xFF00FF00, 0xFF0000FF, 0xFF3366CC, 0xFFFFFFFF, 0xFF808080, 0xFF000000}) {
            Cam16 cam = Cam16.fromInt(argb);
            assertClose(argb, cam.toInt(l_2.k));
            assertClose(argb, Cam16.fromJch(cam.lightness, cam.chroma, cam.hue).toInt(l_2.k));
        }
    }

    private static void assertClose(int expected, int actual) {
        for (int shift = 0; shift < 32; shift += 8) {
            // Compares one byte per pass, alpha included, allowing each to differ by 1; the hex of
            // the actual colour is the failure message.
            assertEquals(Integer.toHexString(actual), expected >>> shift & 0xFF, actual >>> shift & 0xFF, 1);
        }
    }
}
