// Stand-in for the ad SDK's provider graph.
package app.ads.render;

public class ClockTrackerFactory extends BaseFactory { public ClockTrackerFactory(Object... a) { super(a); } }
