// Stand-in for the ad SDK's provider graph.
package app.ads.render;

public class SchedulerTaskFactory extends BaseFactory {
    public SchedulerTaskFactory(Object... a) { super(a); }

    @Override
    public ScheduledTaskRunner get() { return new ScheduledTaskRunner(this); }
}
