package app.config;

public final class StringArgument extends Flag {
    public StringArgument(FlagFactory registry, String key, String defaultValue) {
        super(registry, key, defaultValue);
    }

    @Override
    public final Object parseValue(Object rawValue) {
        String v = null;
        if (rawValue instanceof String) v = (String) rawValue;
        return v;
    }
}
