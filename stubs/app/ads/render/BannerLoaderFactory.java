// Stand-in for the ad SDK's provider graph.
package app.ads.render;

public class BannerLoaderFactory extends BaseFactory { public BannerLoaderFactory(Object... a) { super(a); } }
