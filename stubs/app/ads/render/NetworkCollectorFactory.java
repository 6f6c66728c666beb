// Stand-in for the ad SDK's provider graph.
package app.ads.render;

public class NetworkCollectorFactory extends BaseFactory { public NetworkCollectorFactory(Object... a) { super(a); } }
