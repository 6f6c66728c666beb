// Stand-in for the ad SDK's provider graph.
package app.ads.render;

public class SignalRequestFactory extends BaseFactory { public SignalRequestFactory(Object... a) { super(a); } }
