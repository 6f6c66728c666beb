// Stand-in for the ad SDK's provider graph.
package app.ads.render;

public class NetworkStateSignalFactory extends BaseFactory { public NetworkStateSignalFactory(Object... a) { super(a); } }
