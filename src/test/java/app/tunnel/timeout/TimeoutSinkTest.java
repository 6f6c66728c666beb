package app.tunnel.timeout;

import static org.junit.Assert.*;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import org.junit.Test;

public class TimeoutSinkTest {
    @Test
    public void writesALargeBufferInChunksOfAtMost64KiB() throws IOException {
        byte[] data = new byte[200_000];
        new Random(1).nextBytes(data);
        Buffer received = new Buffer();
        List<Long> chunks = new ArrayList<>();
        TimeoutSink sink = new TimeoutSink(new AsyncTimeout(), new Buffer() {
            @Override
            public void write(Buffer source, long byteCount) {
                chunks.add(byteCount);
                received.write(source, byteCount);
            }
        });
        Buffer source = new Buffer().write(data);
        sink.write(source, data.length - 1);
        assertEquals(List.of(65536L, 65536L, 65536L, 3391L), chunks);
        assertEquals(1, source.size);
        assertArrayEquals(java.util.Arrays.copyOf(data, data.length - 1), received.readByteArray(received.size));
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> sink.write(source, 2));
    }
}
