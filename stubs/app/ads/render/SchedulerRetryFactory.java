// Stand-in for the ad SDK's provider graph.
package app.ads.render;

public class SchedulerRetryFactory extends BaseFactory { public SchedulerRetryFactory(Object... a) { super(a); } }
