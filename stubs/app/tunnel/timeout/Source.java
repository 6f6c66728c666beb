// Stand-in for Okio's Source: reads up to byteCount bytes into a buffer, -1 at the end.
package app.tunnel.timeout;

import java.io.Closeable;
import java.io.IOException;

public interface Source extends Closeable {
    long read(Buffer sink, long byteCount) throws IOException;
}
