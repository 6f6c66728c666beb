// Stand-in for the ad SDK's provider graph.
package app.ads.render;

public class SchedulerBindingFactory extends BaseFactory { public SchedulerBindingFactory(Object... a) { super(a); } }
