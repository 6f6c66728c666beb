/*
 * Wraps a sink so that each write, flush and close runs between timeout enter and exit calls. An
 * IOException is turned into a timeout exception when a deadline is set. A write is split into
 * chunks of whole buffer segments, each at least 64 KiB except the final remainder, and the
 * timeout is entered again for every chunk.
 */
package app.tunnel.timeout;

import java.io.IOException;

public class TimeoutSink implements Sink {
    public final AsyncTimeout timeout;
    public final Sink delegate;

    public TimeoutSink(AsyncTimeout timeout, Sink delegate) {
        this.timeout = timeout;
        this.delegate = delegate;
    }

    @Override
    public void write(Buffer source, long byteCount) throws IOException {
        // Checks that byteCount fits within the buffer's size, starting at offset 0, before
        // anything is written.
        Util.checkOffsetAndCount(source.size, 0L, byteCount);
        while (true) {
            if (byteCount <= 0L) {
                return;
            }

            long toWrite = 0L;

            // Sum whole segments until at least 64 KiB or the whole byte count is reached.
            for (Segment s = source.head; toWrite < 65536L; s = s.next) {
                // Example: with 8192-byte segments and byteCount 100000, eight segments reach
                // 65536, so the first chunk is 65536. On the next pass, 34464 bytes remain, and
                // that whole remainder becomes the second chunk.
                int segmentSize = s.limit - s.pos;
                toWrite += segmentSize;
                if (toWrite >= byteCount) {
                    toWrite = byteCount;
                    break;
                }
            }

            this.timeout.enter();

            try {
                try {
                    this.delegate.write(source, toWrite);
                } catch (IOException e) {
                    throw this.timeout.hasDeadline() ? this.timeout.newTimeoutException(e) : e;
                }
            } catch (Throwable e) {
                // The failure path calls exit before rethrowing, so every enter is paired with an
                // exit.
                this.timeout.exit(false);
                throw e;
            }

            // byteCount shrinks by each chunk until the zero check at the top of the loop returns.
            byteCount -= toWrite;
            this.timeout.exit(true);
        }
    }

    @Override
    public void flush() throws IOException {
        this.timeout.enter();

        try {
            try {
                this.delegate.flush();
            } catch (IOException e) {
                throw this.timeout.hasDeadline() ? this.timeout.newTimeoutException(e) : e;
            }
        } catch (Throwable e) {
            this.timeout.exit(false);
            throw e;
        }

        this.timeout.exit(true);
    }

    @Override
    public void close() throws IOException {
        this.timeout.enter();

        try {
            try {
                this.delegate.close();
            } catch (IOException e) {
                throw this.timeout.hasDeadline() ? this.timeout.newTimeoutException(e) : e;
            }
        } catch (Throwable e) {
            this.timeout.exit(false);
            throw e;
        }

        this.timeout.exit(true);
    }

    @Override
    public String toString() {
        return "AsyncTimeout.sink(" + this.delegate + ")";
    }
}
