// Stand-in for a measurement SDK feature switch at its default: off.
package app.config;

public class DefaultFeature implements Feature {
    @Override
    public boolean isEnabled() {
        return false;
    }
}
