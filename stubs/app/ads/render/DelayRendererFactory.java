// Stand-in for the ad SDK's provider graph.
package app.ads.render;

public class DelayRendererFactory extends BaseFactory { public DelayRendererFactory(Object... a) { super(a); } }
