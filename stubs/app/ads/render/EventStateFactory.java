// Stand-in for the ad SDK's provider graph.
package app.ads.render;

public class EventStateFactory extends BaseFactory { public EventStateFactory(Object... a) { super(a); } }
