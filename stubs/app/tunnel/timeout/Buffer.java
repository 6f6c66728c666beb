// Stand-in for Okio's Buffer: bytes in a chain of segments from head, size in all; it is itself a sink and a source.
package app.tunnel.timeout;

public class Buffer implements Sink, Source {
    public Segment head;
    public long size;

    public Buffer write(byte[] bytes) {
        Segment tail = head;
        while (tail != null && tail.next != null) tail = tail.next;
        for (int i = 0; i < bytes.length; ) {
            if (tail == null || tail.limit == Segment.SIZE) {
                Segment s = new Segment();
                if (tail == null) head = s;
                else tail.next = s;
                tail = s;
            }
            int n = Math.min(bytes.length - i, Segment.SIZE - tail.limit);
            System.arraycopy(bytes, i, tail.data, tail.limit, n);
            tail.limit += n;
            i += n;
            size += n;
        }
        return this;
    }

    public byte[] readByteArray(long byteCount) {
        Util.checkOffsetAndCount(size, 0, byteCount);
        byte[] out = new byte[(int) byteCount];
        for (int i = 0; i < out.length; ) {
            int n = Math.min(out.length - i, head.limit - head.pos);
            System.arraycopy(head.data, head.pos, out, i, n);
            head.pos += n;
            i += n;
            size -= n;
            if (head.pos == head.limit) head = head.next;
        }
        return out;
    }

    @Override
    public void write(Buffer source, long byteCount) {
        write(source.readByteArray(byteCount));
    }

    @Override
    public long read(Buffer sink, long byteCount) {
        if (size == 0) return -1;
        long n = Math.min(byteCount, size);
        sink.write(readByteArray(n));
        return n;
    }

    @Override
    public void flush() {
    }

    @Override
    public void close() {
    }
}
