// Stand-in for the ad SDK's provider graph.
package app.ads.render;

public class SwitcherFactory extends BaseFactory { public SwitcherFactory(Object... a) { super(a); } }
