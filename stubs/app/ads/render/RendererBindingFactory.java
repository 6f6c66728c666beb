// Stand-in for the ad SDK's provider graph.
package app.ads.render;

public class RendererBindingFactory extends BaseFactory { public RendererBindingFactory(Object... a) { super(a); } }
