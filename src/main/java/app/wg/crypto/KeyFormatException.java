package app.wg.crypto;

public class KeyFormatException extends Exception {
    public KeyFormatException(String message) {
        super(message);
    }
}
