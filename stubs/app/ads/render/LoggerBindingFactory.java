// Stand-in for the ad SDK's provider graph.
package app.ads.render;

public class LoggerBindingFactory extends BaseFactory { public LoggerBindingFactory(Object... a) { super(a); } }
