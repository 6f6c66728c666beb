// Stand-in for a Phenotype flag: get() gives the value its factory's source holds for the key, parsed, else the
// default.
package app.config;

public abstract class Flag<T> {
    public final FlagFactory factory;
    public final String name;
    public final T defaultValue;

    public Flag(FlagFactory factory, String name, T defaultValue) {
        this.factory = factory;
        this.name = name;
        this.defaultValue = defaultValue;
    }

    public final String getName() {
        return name;
    }

    public abstract T parseValue(Object value);

    public final T get() {
        Object raw = factory.read(name);
        T value = raw == null ? null : parseValue(raw);
        return value != null ? value : defaultValue;
    }
}
