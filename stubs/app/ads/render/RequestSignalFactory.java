// Stand-in for the ad SDK's provider graph.
package app.ads.render;

public class RequestSignalFactory extends BaseFactory { public RequestSignalFactory(Object... a) { super(a); } }
