// Stand-in for the ad SDK's provider graph.
package app.ads.render;

public class OfflineSignalFactory extends BaseFactory { public OfflineSignalFactory(Object... a) { super(a); } }
