// Stand-in for the ad SDK's provider graph.
package app.ads.render;

public final class TaskRunners {
    public static final Provider UI = new BaseFactory("ui");
}
