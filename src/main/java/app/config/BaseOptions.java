/*
 * Abstract options base that passes null to the Options constructor and defines zero default
 * flags.
 */
package app.config;

public abstract class BaseOptions extends Options implements OptionsProvider {

    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }

    protected BaseOptions() {
        super(null);
    }
}
