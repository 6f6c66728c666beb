// Stand-in for the ad SDK's provider graph.
package app.ads.render;

public class CollectorTaskFactory extends BaseFactory { public CollectorTaskFactory(Object... a) { super(a); } }
