// Stand-in for the ad SDK's provider graph.
package app.ads.render;

public final class ViewSources {
    public static final Provider INSTANCE = new BaseFactory("views");
}
