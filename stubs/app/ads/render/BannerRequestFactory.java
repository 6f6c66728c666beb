// Stand-in for the ad SDK's provider graph.
package app.ads.render;

public class BannerRequestFactory extends BaseFactory { public BannerRequestFactory(Object... a) { super(a); } }
