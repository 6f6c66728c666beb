// Stand-in (R8 name) for a measurement SDK flag set: d() is its one flag.
package app.config;

public interface ib_2 {
    boolean d();
}
