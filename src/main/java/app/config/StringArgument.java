package app.config;

public final class StringArgument extends r5_2 {
    public StringArgument(y5_2 registry, String key, String defaultValue) {
        super(registry, key, defaultValue);
    }

    @Override
    public final Object c(Object rawValue) {
        String v = null;
        if (rawValue instanceof String) v = (String) rawValue;
        return v;
    }
}
