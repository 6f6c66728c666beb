// Stand-in for the ad SDK's provider graph.
package app.ads.render;

public class VisibilitySignalFactory extends BaseFactory { public VisibilitySignalFactory(Object... a) { super(a); } }
