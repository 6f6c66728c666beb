// Stand-in for the ad SDK's provider graph.
package app.ads.render;

public class SchedulerPolicyFactory extends BaseFactory { public SchedulerPolicyFactory(Object... a) { super(a); } }
