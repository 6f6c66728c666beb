// Stand-in for the ad SDK's provider graph.
package app.ads.render;

public class CombinedSignalFactory extends BaseFactory { public CombinedSignalFactory(Object... a) { super(a); } }
