// Stand-in for a measurement SDK feature switch.
package app.config;

public interface Feature {
    boolean isEnabled();
}
