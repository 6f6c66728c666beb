// Stand-in for the ad SDK's provider graph.
package app.ads.render;

public class RendererBindingsFactory extends BaseFactory { public RendererBindingsFactory(Object... a) { super(a); } }
