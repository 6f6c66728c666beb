// Stand-in for the ad SDK's provider graph.
package app.ads.render;

public class SourceResolverFactory extends BaseFactory { public SourceResolverFactory(Object... a) { super(a); } }
