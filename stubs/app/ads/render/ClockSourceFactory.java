// Stand-in for the ad SDK's provider graph.
package app.ads.render;

public class ClockSourceFactory extends BaseFactory { public ClockSourceFactory(Object... a) { super(a); } }
