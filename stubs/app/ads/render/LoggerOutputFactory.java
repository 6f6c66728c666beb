// Stand-in for the ad SDK's provider graph.
package app.ads.render;

public class LoggerOutputFactory extends BaseFactory { public LoggerOutputFactory(Object... a) { super(a); } }
