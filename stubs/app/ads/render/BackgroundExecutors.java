// Stand-in for the ad SDK's provider graph.
package app.ads.render;

public final class BackgroundExecutors {
    public static final ExecutorFactory INSTANCE = new ExecutorFactory("background");
}
