// Stand-in for the R8 marker class that tags LazyField.LazyEntry's synthetic constructor.
package app.config;

public final class LazyFields {
    public static final class Marker {
    }
}
