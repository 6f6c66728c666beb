// Stand-in for the ad SDK's provider graph.
package app.ads.render;

public class AdLoaderFactory extends BaseFactory { public AdLoaderFactory(Object... a) { super(a); } }
