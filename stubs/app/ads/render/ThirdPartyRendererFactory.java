// Stand-in for the ad SDK's provider graph.
package app.ads.render;

public class ThirdPartyRendererFactory extends BaseFactory { public ThirdPartyRendererFactory(Object... a) { super(a); } }
