// Stand-in for the ad SDK's provider graph.
package app.ads.render;

public class SchedulerStateFactory extends BaseFactory { public SchedulerStateFactory(Object... a) { super(a); } }
