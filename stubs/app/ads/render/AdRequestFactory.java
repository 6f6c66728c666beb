// Stand-in for the ad SDK's provider graph.
package app.ads.render;

public class AdRequestFactory extends BaseFactory { public AdRequestFactory(Object... a) { super(a); } }
