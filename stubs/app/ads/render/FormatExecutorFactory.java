// Stand-in for the ad SDK's provider graph.
package app.ads.render;

public class FormatExecutorFactory extends BaseFactory { public FormatExecutorFactory(Object... a) { super(a); } }
