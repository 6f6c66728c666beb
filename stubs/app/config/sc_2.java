// Stand-in (R8 name) for a measurement SDK flag set: f() is its one flag.
package app.config;

public interface sc_2 {
    boolean f();
}
