// Stand-in for Okio's Sink: takes byteCount bytes from the head of a buffer.
package app.tunnel.timeout;

import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;

public interface Sink extends Closeable, Flushable {
    void write(Buffer source, long byteCount) throws IOException;
}
