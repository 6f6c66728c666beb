// Stand-in for the ad SDK's provider graph.
package app.ads.render;

public class TaskRunnerFactory extends BaseFactory { public TaskRunnerFactory(Object... a) { super(a); } }
