// Stand-in for the ad SDK's provider graph.
package app.ads.render;

public class TimeSignalFactory extends BaseFactory { public TimeSignalFactory(Object... a) { super(a); } }
