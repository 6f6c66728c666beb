// Stand-in for the ad SDK's provider graph.
package app.ads.render;

public class ResolverTaskFactory extends BaseFactory { public ResolverTaskFactory(Object... a) { super(a); } }
