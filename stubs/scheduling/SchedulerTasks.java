// Stand-in for the ad SDK's provider graph.
package scheduling;

import app.ads.render.BaseFactory;

public class SchedulerTasks extends BaseFactory { public SchedulerTasks(Object... a) { super(a); } }
