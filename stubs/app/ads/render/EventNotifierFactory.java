// Stand-in for the ad SDK's provider graph.
package app.ads.render;

public class EventNotifierFactory extends BaseFactory { public EventNotifierFactory(Object... a) { super(a); } }
