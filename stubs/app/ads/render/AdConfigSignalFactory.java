// Stand-in for the ad SDK's provider graph.
package app.ads.render;

public class AdConfigSignalFactory extends BaseFactory { public AdConfigSignalFactory(Object... a) { super(a); } }
