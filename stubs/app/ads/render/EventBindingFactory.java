// Stand-in for the ad SDK's provider graph.
package app.ads.render;

public class EventBindingFactory extends BaseFactory { public EventBindingFactory(Object... a) { super(a); } }
