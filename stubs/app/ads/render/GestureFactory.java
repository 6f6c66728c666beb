// Stand-in for the ad SDK's provider graph.
package app.ads.render;

public class GestureFactory extends BaseFactory { public GestureFactory(Object... a) { super(a); } }
