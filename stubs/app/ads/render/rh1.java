// Stand-in for ExoPlayer's Util CRC-8 table (R8 name): l[i] is the CRC-8 (polynomial x^8 + x^2 + x + 1) of byte i.
package app.ads.render;

public final class rh1 {
    public static final int[] l = new int[256];

    static {
        for (int i = 0; i < 256; i++) {
            int c = i;
            for (int k = 0; k < 8; k++) c = ((c & 0x80) != 0 ? c << 1 ^ 7 : c << 1) & 0xFF;
            l[i] = c;
        }
    }
}
