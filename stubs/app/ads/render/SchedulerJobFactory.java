// Stand-in for the ad SDK's provider graph.
package app.ads.render;

public class SchedulerJobFactory extends BaseFactory { public SchedulerJobFactory(Object... a) { super(a); } }
