// Stand-in for the ad SDK's provider graph.
package app.ads.render;

public class SchedulerFeatureFactory extends BaseFactory { public SchedulerFeatureFactory(Object... a) { super(a); } }
