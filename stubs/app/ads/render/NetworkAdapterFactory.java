// Stand-in for the ad SDK's provider graph.
package app.ads.render;

public class NetworkAdapterFactory extends BaseFactory { public NetworkAdapterFactory(Object... a) { super(a); } }
