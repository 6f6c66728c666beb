// Stand-in for the ad SDK's provider graph.
package app.ads.render;

public class NetworkConfigFactory extends BaseFactory { public NetworkConfigFactory(Object... a) { super(a); } }
