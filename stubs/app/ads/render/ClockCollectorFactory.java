// Stand-in for the ad SDK's provider graph.
package app.ads.render;

public class ClockCollectorFactory extends BaseFactory { public ClockCollectorFactory(Object... a) { super(a); } }
