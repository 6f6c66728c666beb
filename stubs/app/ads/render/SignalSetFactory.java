// Stand-in for the ad SDK's provider graph.
package app.ads.render;

public class SignalSetFactory extends BaseFactory { public SignalSetFactory(Object... a) { super(a); } }
