// Stand-in for the ad SDK's provider graph.
package app.ads.render;

public class BrowserFactory extends BaseFactory { public BrowserFactory(Object... a) { super(a); } }
