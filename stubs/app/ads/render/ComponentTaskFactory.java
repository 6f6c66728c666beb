// Stand-in for the ad SDK's provider graph.
package app.ads.render;

public class ComponentTaskFactory extends BaseFactory { public ComponentTaskFactory(Object... a) { super(a); } }
