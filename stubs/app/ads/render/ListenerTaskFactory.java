// Stand-in for the ad SDK's provider graph.
package app.ads.render;

public class ListenerTaskFactory extends BaseFactory { public ListenerTaskFactory(Object... a) { super(a); } }
