package app.wg.crypto;

import android.util.Base64;

/** A WireGuard key: 32 bytes, written in Base64. */
public final class Key {
    public final byte[] bytes;

    public Key(byte[] bytes) {
        this.bytes = bytes;
    }

    // Parses a key from Base64.
    public static Key fromBase64(String base64) throws KeyFormatException {
        byte[] bytes;
        try {
            bytes = Base64.decode(base64, Base64.NO_WRAP);
        } catch (IllegalArgumentException e) {
            throw new KeyFormatException("Not Base64: " + base64);
        }
        if (bytes.length != 32)
            throw new KeyFormatException("A key has 32 bytes, not " + bytes.length);
        return new Key(bytes);
    }
}
