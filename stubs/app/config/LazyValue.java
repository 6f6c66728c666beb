// Stand-in for protobuf's LazyField (R8 kept a static field that callers read to initialise the class).
package app.config;

public class LazyValue extends LazyValueBase {
    public static int marker;
}
