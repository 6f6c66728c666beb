/*
 * Tests that TimeoutSink splits a large write into chunks of at most 64 KiB before handing them to
 * its delegate. buildBuffer lays the data out as a chain of full segments, and Received consumes
 * bytes straight from the head segment. Together they let the test check the chunk sizes, the
 * bytes that arrive and what is left in the source.
 */
package app.tunnel.timeout;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import org.junit.Test;

public class TimeoutSinkTest {
    // A sink of the test's own: notes each count and takes that many bytes from the head of the buffer.
    private static class Received implements Sink {
        final List<Long> chunks = new ArrayList<>();
        final ByteArrayOutputStream bytes = new ByteArrayOutputStream();

        @Override
        public void write(Buffer source, long byteCount) {
            chunks.add(byteCount);
            for (long left = byteCount; left > 0; ) {
                // Copies no more than the head segment holds, so a count that spans segments is
                // taken in several passes of this loop.
                int n = (int) Math.min(left, source.head.limit - source.head.pos);
                bytes.write(source.head.data, source.head.pos, n);
                source.head.pos += n;
                source.size -= n;
                left -= n;
                // An emptied head is dropped by moving on to the next segment.
                if (source.head.pos == source.head.limit) source.head = source.head.next;
            }
        }

        @Override
        public void flush() {
        }

        @Override
        public void close() {
        }
    }

    // The data in full segments from head.
    private static Buffer buffer(byte[] data) {
        Buffer buffer = new Buffer();
        Segment tail = null;
        for (int i = 0; i < data.length; i += Segment.SIZE) {
            Segment s = new Segment();
            // Every segment is full except possibly the last; data starts at offset 0 and pos
            // stays 0.
            s.limit = Math.min(Segment.SIZE, data.length - i);
            System.arraycopy(data, i, s.data, 0, s.limit);
            if (tail == null) buffer.head = s;
            else tail.next = s;
            tail = s;
        }
        buffer.size = data.length;
        return buffer;
    }

    @Test
    public void writesALargeBufferInChunksOfAtMost64KiB() throws IOException {
        byte[] data = new byte[200_000];
        new Random(1).nextBytes(data);
        Received received = new Received();
        TimeoutSink sink = new TimeoutSink(new AsyncTimeout(), received);
        Buffer source = buffer(data);
        sink.write(source, data.length - 1);
        // 199,999 bytes in all: three chunks of 65,536 make 196,608, which leaves 3,391 for the
        // last chunk.
        assertEquals(List.of(65536L, 65536L, 65536L, 3391L), received.chunks);
        // One byte remains, because the write asked for one byte less than the data length.
        assertEquals(1, source.size);
        assertArrayEquals(java.util.Arrays.copyOf(data, data.length - 1), received.bytes.toByteArray());
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> sink.write(source, 2));
    }
}
