// Stand-in for the ad SDK's provider graph.
package app.ads.render;

public class AdapterFactory extends BaseFactory { public AdapterFactory(Object... a) { super(a); } }
