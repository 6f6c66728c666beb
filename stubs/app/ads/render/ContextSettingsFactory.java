// Stand-in for the ad SDK's provider graph.
package app.ads.render;

public class ContextSettingsFactory extends BaseFactory { public ContextSettingsFactory(Object... a) { super(a); } }
