// Stand-in for the ad SDK's provider graph.
package app.ads.render;

public class SignalsLoader extends BaseFactory.Product { public SignalsLoader(BaseFactory f) { super(f); } }
