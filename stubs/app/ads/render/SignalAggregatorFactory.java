// Stand-in for the ad SDK's provider graph.
package app.ads.render;

public class SignalAggregatorFactory extends BaseFactory { public SignalAggregatorFactory(Object... a) { super(a); } }
