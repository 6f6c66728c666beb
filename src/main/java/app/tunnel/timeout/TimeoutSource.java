/*
 * Wraps a source so that each read and close runs between timeout enter and exit calls. An
 * IOException becomes a timeout exception when the timeout has a deadline. A read passes its byte
 * count straight to the delegate, without the sink's chunking, and returns the delegate's result
 * unchanged.
 */
package app.tunnel.timeout;

import java.io.IOException;

public class TimeoutSource implements Source {
    public final AsyncTimeout timeout;
    public final Source delegate;

    public TimeoutSource(AsyncTimeout timeout, Source delegate) {
        this.timeout = timeout;
        this.delegate = delegate;
    }

    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        this.timeout.enter();

        long bytesRead;
        try {
            try {
                bytesRead = this.delegate.read(sink, byteCount);
            } catch (IOException e) {
                throw this.timeout.hasDeadline() ? this.timeout.newTimeoutException(e) : e;
            }
        } catch (Throwable e) {
            // Calling exit on any throwable keeps every enter paired with an exit before the error
            // propagates.
            this.timeout.exit(false);
            throw e;
        }

        this.timeout.exit(true);
        return bytesRead;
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
        return "AsyncTimeout.source(" + this.delegate + ")";
    }
}
