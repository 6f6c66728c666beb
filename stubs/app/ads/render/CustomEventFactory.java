// Stand-in for the ad SDK's provider graph.
package app.ads.render;

public class CustomEventFactory extends BaseFactory { public CustomEventFactory(Object... a) { super(a); } }
