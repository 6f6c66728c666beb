// Stand-in for the ad SDK's provider graph.
package app.ads.render;

public class SchedulerLimitFactory extends BaseFactory { public SchedulerLimitFactory(Object... a) { super(a); } }
