// Stand-in for the ad SDK's provider graph.
package app.ads.render;

public class UiTaskFactory extends BaseFactory { public UiTaskFactory(Object... a) { super(a); } }
