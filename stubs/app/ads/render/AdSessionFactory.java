// Stand-in for the ad SDK's provider graph.
package app.ads.render;

public class AdSessionFactory extends BaseFactory { public AdSessionFactory(Object... a) { super(a); } }
