// Stand-in for Okio's Segment: bytes data[pos..limit) of a buffer, linked to the next segment.
package app.tunnel.timeout;

public final class Segment {
    public static final int SIZE = 8192;
    public final byte[] data = new byte[SIZE];
    public int pos;
    public int limit;
    public Segment next;
}
