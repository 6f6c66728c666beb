// Stand-in for the ad SDK's provider graph.
package app.ads.render;

public class RtbRendererFactory extends BaseFactory { public RtbRendererFactory(Object... a) { super(a); } }
