// Stand-in for the ad SDK's provider graph.
package app.ads.render;

public class ListenerSignalFactory extends BaseFactory { public ListenerSignalFactory(Object... a) { super(a); } }
