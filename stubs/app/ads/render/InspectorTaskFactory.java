// Stand-in for the ad SDK's provider graph.
package app.ads.render;

public class InspectorTaskFactory extends BaseFactory { public InspectorTaskFactory(Object... a) { super(a); } }
