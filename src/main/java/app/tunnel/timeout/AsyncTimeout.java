/*
 * Defines a timeout whose deadline handling is inert: enter does nothing, and hasDeadline is
 * always false, so exit never throws. Constants give a 60-second default in milliseconds and
 * nanoseconds.
 */
package app.tunnel.timeout;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import app.ads.render.Timeout;

public class AsyncTimeout extends Timeout {
    public static final long DEFAULT_TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(60L);
    public static final long DEFAULT_TIMEOUT_NANOS;

    static {
        // 60,000 milliseconds becomes 60,000,000,000 nanoseconds.
        DEFAULT_TIMEOUT_NANOS = TimeUnit.MILLISECONDS.toNanos(DEFAULT_TIMEOUT_MILLIS);
    }

    public IOException newTimeoutException(IOException cause) {
        throw null;
    }

    public final void enter() {
    }

    // No deadline is tracked, so a timeout never fires.
    public final boolean hasDeadline() {
        return false;
    }

    public final void exit(boolean timedOut) throws IOException {
        if (this.hasDeadline() && timedOut) {
            throw this.newTimeoutException(null);
        }
    }
}
