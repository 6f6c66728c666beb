// Stand-in for the ad SDK's provider graph.
package app.ads.render;

public class RendererTimerFactory extends BaseFactory { public RendererTimerFactory(Object... a) { super(a); } }
