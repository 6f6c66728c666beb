// Stand-in for the ad SDK's provider graph.
package app.ads.render;

public class SharedAdapterFactory extends BaseFactory { public SharedAdapterFactory(Object... a) { super(a); } }
