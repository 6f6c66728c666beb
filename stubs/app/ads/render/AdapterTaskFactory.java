// Stand-in for the ad SDK's provider graph.
package app.ads.render;

public class AdapterTaskFactory extends BaseFactory { public AdapterTaskFactory(Object... a) { super(a); } }
