// Stand-in for the ad SDK's provider graph.
package app.ads.render;

public class AdapterRegistryFactory extends BaseFactory { public AdapterRegistryFactory(Object... a) { super(a); } }
