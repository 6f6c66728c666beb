// Stand-in for the ad SDK's provider graph.
package app.ads.render;

public class SettingsHandlerFactory extends BaseFactory { public SettingsHandlerFactory(Object... a) { super(a); } }
