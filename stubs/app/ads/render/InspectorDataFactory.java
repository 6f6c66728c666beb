// Stand-in for the ad SDK's provider graph.
package app.ads.render;

public class InspectorDataFactory extends BaseFactory { public InspectorDataFactory(Object... a) { super(a); } }
