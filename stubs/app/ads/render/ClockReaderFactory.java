// Stand-in for the ad SDK's provider graph.
package app.ads.render;

public class ClockReaderFactory extends BaseFactory { public ClockReaderFactory(Object... a) { super(a); } }
