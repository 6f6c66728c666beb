// Stand-in for the ad SDK's provider graph.
package app.ads.render;

public class LoggerConfigFactory extends BaseFactory { public LoggerConfigFactory(Object... a) { super(a); } }
