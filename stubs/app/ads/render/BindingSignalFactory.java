// Stand-in for the ad SDK's provider graph.
package app.ads.render;

public class BindingSignalFactory extends BaseFactory { public BindingSignalFactory(Object... a) { super(a); } }
