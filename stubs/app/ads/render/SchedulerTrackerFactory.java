// Stand-in for the ad SDK's provider graph.
package app.ads.render;

public class SchedulerTrackerFactory extends BaseFactory { public SchedulerTrackerFactory(Object... a) { super(a); } }
