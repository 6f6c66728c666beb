// Stand-in for the ad SDK's provider graph.
package app.ads.render;

public class RecursiveRendererFactory extends BaseFactory { public RecursiveRendererFactory(Object... a) { super(a); } }
