// Stand-in for the ad SDK's provider graph.
package app.ads.render;

public class ExecutorFactory extends BaseFactory { public ExecutorFactory(Object... a) { super(a); } }
