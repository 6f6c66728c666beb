// Stand-in for the ad SDK's provider graph.
package app.ads.render;

public class ConfigViewFactory extends BaseFactory { public ConfigViewFactory(Object... a) { super(a); } }
