// Stand-in for the ad SDK's provider graph.
package app.ads.render;

public class SchedulerSignalFactory extends BaseFactory { public SchedulerSignalFactory(Object... a) { super(a); } }
