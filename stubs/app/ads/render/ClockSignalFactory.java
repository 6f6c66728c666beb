// Stand-in for the ad SDK's provider graph.
package app.ads.render;

public class ClockSignalFactory extends BaseFactory { public ClockSignalFactory(Object... a) { super(a); } }
