// Stand-in for the ad SDK's provider graph.
package app.ads.render;

public class ScheduledTaskRunner extends BaseFactory.Product { public ScheduledTaskRunner(BaseFactory f) { super(f); } }
