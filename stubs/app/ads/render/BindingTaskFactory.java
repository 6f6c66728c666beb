// Stand-in for the ad SDK's provider graph.
package app.ads.render;

public class BindingTaskFactory extends BaseFactory { public BindingTaskFactory(Object... a) { super(a); } }
