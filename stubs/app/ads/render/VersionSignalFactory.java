// Stand-in for the ad SDK's provider graph.
package app.ads.render;

public class VersionSignalFactory extends BaseFactory { public VersionSignalFactory(Object... a) { super(a); } }
