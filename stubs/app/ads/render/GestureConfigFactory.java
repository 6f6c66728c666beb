// Stand-in for the ad SDK's provider graph.
package app.ads.render;

public class GestureConfigFactory extends BaseFactory { public GestureConfigFactory(Object... a) { super(a); } }
