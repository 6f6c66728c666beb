// Stand-in for the ad SDK's provider graph.
package app.ads.render;

public class VerticalOptOutFactory extends BaseFactory { public VerticalOptOutFactory(Object... a) { super(a); } }
