// Stand-in for the ad SDK's provider graph.
package app.ads.render;

public class LayoutSignalFactory extends BaseFactory { public LayoutSignalFactory(Object... a) { super(a); } }
