// Stand-in for the ad SDK's provider graph.
package app.ads.render;

public class ResourceReaderFactory extends BaseFactory { public ResourceReaderFactory(Object... a) { super(a); } }
