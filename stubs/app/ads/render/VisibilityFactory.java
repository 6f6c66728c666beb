// Stand-in for the ad SDK's provider graph.
package app.ads.render;

public class VisibilityFactory extends BaseFactory { public VisibilityFactory(Object... a) { super(a); } }
