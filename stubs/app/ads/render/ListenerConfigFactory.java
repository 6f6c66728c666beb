// Stand-in for the ad SDK's provider graph.
package app.ads.render;

public class ListenerConfigFactory extends BaseFactory { public ListenerConfigFactory(Object... a) { super(a); } }
