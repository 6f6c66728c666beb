// Stand-in for ExoPlayer's FlacStreamMetadata (R8 name): a/b min/max block size in samples, c/d min/max frame size,
// e sample rate, f its frame-header key, g channels, h bits per sample, i its frame-header key (-1: no key).
package v5;

public final class n_2 {
    private static final int[] RATES = {-1, 88200, 176400, 192000, 8000, 16000, 22050, 24000, 32000, 44100, 48000, 96000};
    private static final int[] BITS = {-1, 8, 12, -1, 16, 20, 24, 32};
    public final int a, b, c, d, e, f, g, h, i;

    public n_2(int minBlockSize, int maxBlockSize, int minFrameSize, int maxFrameSize, int sampleRate, int channels, int bitsPerSample) {
        a = minBlockSize;
        b = maxBlockSize;
        c = minFrameSize;
        d = maxFrameSize;
        e = sampleRate;
        f = key(RATES, sampleRate);
        g = channels;
        h = bitsPerSample;
        i = key(BITS, bitsPerSample);
    }

    private static int key(int[] table, int value) {
        for (int k = 0; k < table.length; k++) if (table[k] == value) return k;
        return -1;
    }
}
