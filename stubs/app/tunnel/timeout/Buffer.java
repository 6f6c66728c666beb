// Stand-in for Okio's Buffer: bytes in a chain of segments from head, size in all.
package app.tunnel.timeout;

public class Buffer {
    public Segment head;
    public long size;
}
