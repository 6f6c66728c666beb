// Stand-in for the ad SDK's provider graph.
package scheduling;

import app.ads.render.BaseFactory;

public class SchedulerWorkers extends BaseFactory { public SchedulerWorkers(Object... a) { super(a); } }
