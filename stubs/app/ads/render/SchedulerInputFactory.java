// Stand-in for the ad SDK's provider graph.
package app.ads.render;

public class SchedulerInputFactory extends BaseFactory { public SchedulerInputFactory(Object... a) { super(a); } }
