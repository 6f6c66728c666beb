// Stand-in for the ad SDK's provider graph.
package app.ads.render;

public class CustomRendererFactory extends BaseFactory { public CustomRendererFactory(Object... a) { super(a); } }
