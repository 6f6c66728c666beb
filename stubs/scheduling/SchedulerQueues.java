// Stand-in for the ad SDK's provider graph.
package scheduling;

import app.ads.render.BaseFactory;

public class SchedulerQueues extends BaseFactory { public SchedulerQueues(Object... a) { super(a); } }
