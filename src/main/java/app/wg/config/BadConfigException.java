package app.wg.config;

/** A WireGuard config value that can't be used: where it is, and why. */
public class BadConfigException extends Exception {
    public static final int INVALID_KEY = 0;
    public static final int INVALID_VALUE = 3;
    public static final int MISSING_ATTRIBUTE = 4;

    public enum Section { INTERFACE, PEER }

    public enum Location { PERSISTENT_KEEPALIVE, PRE_SHARED_KEY, PRIVATE_KEY, PUBLIC_KEY }

    public final Section section;
    public final Location location;
    public final int reason;
    public final CharSequence text;

    public BadConfigException(Section section, Location location, int reason, CharSequence text) {
        this(section, location, reason, text, null);
    }

    public BadConfigException(Section section, Location location, Throwable cause) {
        this(section, location, INVALID_KEY, null, cause);
    }

    private BadConfigException(Section section, Location location, int reason, CharSequence text, Throwable cause) {
        super(section + " " + location + (reason == MISSING_ATTRIBUTE ? " is missing" : " is invalid: " + (cause != null ? cause.getMessage() : text)), cause);
        this.section = section;
        this.location = location;
        this.reason = reason;
        this.text = text;
    }
}
