// Stand-in for the ad SDK's provider graph.
package app.ads.render;

public class TimeSourceFactory extends BaseFactory { public TimeSourceFactory(Object... a) { super(a); } }
