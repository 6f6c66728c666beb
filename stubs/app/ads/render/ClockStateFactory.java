// Stand-in for the ad SDK's provider graph.
package app.ads.render;

public class ClockStateFactory extends BaseFactory { public ClockStateFactory(Object... a) { super(a); } }
