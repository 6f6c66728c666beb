// Stand-in for the ad SDK's provider graph.
package app.ads.render;

public class SchedulerCleanupFactory extends BaseFactory { public SchedulerCleanupFactory(Object... a) { super(a); } }
