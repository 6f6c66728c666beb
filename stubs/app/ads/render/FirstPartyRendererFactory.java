// Stand-in for the ad SDK's provider graph.
package app.ads.render;

public class FirstPartyRendererFactory extends BaseFactory { public FirstPartyRendererFactory(Object... a) { super(a); } }
