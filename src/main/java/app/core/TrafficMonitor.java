/*
 * Keeps one process-wide SpeedTracker that adds up bytes sent and received and also spreads them
 * over two rolling lists of per-interval samples, one list per 800 ms and one per 1000 ms. Every
 * addSent or addReceived first rotates both lists to the current time. It then adds the bytes to
 * the totals and to the last sample of each list, so the last entry is always the interval in
 * progress.
 */
package app.core;

import android.os.SystemClock;

import java.util.ArrayList;

import strings.StringDecoder;

public class TrafficMonitor {

    public static TrafficMonitor instance = null;
    public SpeedTracker stats;

    public TrafficMonitor() {
        stats = new SpeedTracker();
    }

    /**
     * Synchronized on the class, so concurrent first calls create a single instance.
     */
    public static synchronized TrafficMonitor getInstance() {
        if (instance == null)
            instance = new TrafficMonitor();
        return instance;
    }

    public synchronized SpeedTracker getStats() {
        return this.stats;
    }

    public class SpeedTracker {

        private static final long DEFAULT_SHORT_SAMPLE_MS = 800;
        private static final long DEFAULT_LONG_SAMPLE_MS = 1000;
        private static final int MAX_SAMPLES = 288;

        public long received;
        public long sent;
        public long lastShortSample;
        public ArrayList<Sample> shortSamples;
        public long lastLongSample;
        public ArrayList<Sample> longSamples;

        public SpeedTracker() {
            synchronized (this) {

                this.sent = 0L;
                this.received = 0L;

                long now = SystemClock.elapsedRealtime();

                // Both start times are rounded down to a multiple of their interval; for now =
                // 12345 this gives 12000 for both the 800 ms and the 1000 ms list.
                this.lastShortSample = (now / DEFAULT_SHORT_SAMPLE_MS) * DEFAULT_SHORT_SAMPLE_MS;
                this.shortSamples = createSamples();

                this.lastLongSample = (now / DEFAULT_LONG_SAMPLE_MS) * DEFAULT_LONG_SAMPLE_MS;
                this.longSamples = createSamples();
            }
        }

        public synchronized void addSent(long bytes) {
            sent += bytes;

            rotateSamples();

            shortSamples.get(shortSamples.size() - 1).sent += bytes;
            longSamples.get(longSamples.size() - 1).sent += bytes;
        }

        public synchronized void addReceived(long bytes) {
            received += bytes;

            rotateSamples();

            shortSamples.get(shortSamples.size() - 1).received += bytes;
            longSamples.get(longSamples.size() - 1).received += bytes;
        }

        /**
         * Not synchronized itself; in this class it runs only inside the synchronized add methods.
         * Example: lastShortSample 8000 and now 9700 give 1700 ms elapsed, so 1700 / 800 = 2
         * samples are appended and lastShortSample becomes 9600.
         */
        public final void rotateSamples() {

            long now = SystemClock.elapsedRealtime();

            long shortElapsed = now - this.lastShortSample;
            if (shortElapsed >= DEFAULT_SHORT_SAMPLE_MS) {
                shiftSamples(shortElapsed, DEFAULT_SHORT_SAMPLE_MS, shortSamples);
                this.lastShortSample = (now / DEFAULT_SHORT_SAMPLE_MS) * DEFAULT_SHORT_SAMPLE_MS;
            }

            long longElapsed = now - this.lastLongSample;
            if (longElapsed >= DEFAULT_LONG_SAMPLE_MS) {
                shiftSamples(longElapsed, DEFAULT_LONG_SAMPLE_MS, longSamples);
                this.lastLongSample = (now / DEFAULT_LONG_SAMPLE_MS) * DEFAULT_LONG_SAMPLE_MS;
            }
        }

        /**
         * exp is the whole number of unit powers below bytes. For 1536 with si false,
         * log(1536)/log(1024) is about 1.06, so exp is 1, the first prefix character is used and
         * the value is 1.5. Values below one unit skip the prefix.
         */
        public String formatBytes(long bytes, boolean si) {
            int unit = si ? 1000 : 1024;
            if (bytes < unit) return bytes + StringDecoder.decode("", "");
            int exp = (int) (Math.log(bytes) / Math.log(unit));
            String pre = (si ? StringDecoder.decode("", "").toCharArray() : StringDecoder.decode("", "").toCharArray())[exp - 1] + "";
            return String.format(StringDecoder.decode("", ""), (bytes / Math.pow(unit, exp)), pre);
        }

        public synchronized long getSent() {
            return this.sent;
        }

        public synchronized long getReceived() {
            return this.received;
        }

        public final ArrayList<Sample> createSamples() {
            ArrayList<Sample> samples = new ArrayList<Sample>();
            for (int i = 0; i < MAX_SAMPLES; i++)
                samples.add(new Sample());
            return samples;
        }

        // Appends one empty sample per elapsed interval, keeping the list bounded.
        public final void shiftSamples(long elapsed, long sampleRate, ArrayList<Sample> samples) {
            // Each list starts with 288 samples; every append raises the size to 289 and then the
            // oldest sample is removed, so the size stays at 288.
            for (int i = 0; i < elapsed / sampleRate; i++) {
                samples.add(samples.size(), new Sample());
                if (samples.size() >= MAX_SAMPLES)
                    samples.remove(0);
            }
        }

        public class Sample {
            public long received;
            public long sent;
            public Sample() {
                this.received = 0L;
                this.sent = 0L;
            }
        }

    }

}
