// Stand-in for the ad SDK's provider graph.
package app.ads.render;

public class InspectorSignalFactory extends BaseFactory { public InspectorSignalFactory(Object... a) { super(a); } }
