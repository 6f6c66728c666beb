// Stand-in for the ad SDK's provider graph.
package app.ads.render;

public class CookieFactory extends BaseFactory { public CookieFactory(Object... a) { super(a); } }
