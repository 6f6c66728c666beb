// Stand-in for the ad SDK's provider graph.
package app.ads.render;

public class TrackerConfigFactory extends BaseFactory { public TrackerConfigFactory(Object... a) { super(a); } }
