// Stand-in for the ad SDK's provider graph.
package app.ads.render;

public final class DefaultSignals {
    public static final Provider PRIMARY = new BaseFactory("primary");
    public static final Provider SECONDARY = new BaseFactory("secondary");
}
