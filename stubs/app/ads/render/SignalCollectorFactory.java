// Stand-in for the ad SDK's provider graph.
package app.ads.render;

public class SignalCollectorFactory extends BaseFactory { public SignalCollectorFactory(Object... a) { super(a); } }
