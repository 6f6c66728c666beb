// Stand-in for the ad SDK's provider graph.
package app.ads.render;

public class ViewStateFactory extends BaseFactory { public ViewStateFactory(Object... a) { super(a); } }
