// Stand-in for ExoPlayer's ParsableByteArray (R8 name): big-endian reads over data a from position b to limit c.
package app.ads.render;

public final class mc1 {
    public byte[] a;
    public int b;
    public int c;

    public mc1(byte[] data) {
        this.a = data;
        this.c = data.length;
    }

    public void f(int position) {
        b = position;
    }

    public int i() {
        return c - b;
    }

    public int p() {
        return a[b++] & 0xFF;
    }

    public int s() {
        return p() << 8 | p();
    }

    public int k() {
        return s() << 16 | s();
    }

    public long w() {
        return k() & 0xFFFFFFFFL;
    }

    // A UTF-8 style variable-length number (as FLAC frame headers hold sample and frame numbers).
    public long y() {
        int first = a[b] & 0xFF, length = first < 0x80 ? 1 : Integer.numberOfLeadingZeros(~first << 24);
        if (length == 0 || length > 7 || first >= 0x80 && length == 1) {
            throw new NumberFormatException("Invalid UTF-8 sequence first byte: " + first);
        }
        long value = length == 1 ? first : first & (0x7F >> length);
        for (int n = 1; n < length; n++) {
            int next = a[b + n] & 0xFF;
            if ((next & 0xC0) != 0x80) throw new NumberFormatException("Invalid UTF-8 sequence continuation byte: " + next);
            value = value << 6 | next & 0x3F;
        }
        b += length;
        return value;
    }
}
