// Stand-in for the ad SDK's provider graph.
package app.ads.render;

public class RequestConfigFactory extends BaseFactory { public RequestConfigFactory(Object... a) { super(a); } }
