// Stand-in for the ad SDK's provider graph.
package app.ads.render;

public class ViewSignalFactory extends BaseFactory { public ViewSignalFactory(Object... a) { super(a); } }
