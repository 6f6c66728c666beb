// Stand-in for protobuf's ByteString: immutable bytes.
package app.config;

/**
 * Equality is identity here; ByteString compares contents.
 */
public class ByteSequence {
    private final byte[] bytes;

    public ByteSequence(byte[] bytes) {
        this.bytes = bytes.clone();
    }

    public final int size() {
        return bytes.length;
    }

    public final byte byteAt(int index) {
        return bytes[index];
    }

    public final byte[] toByteArray() {
        return bytes.clone();
    }
}
