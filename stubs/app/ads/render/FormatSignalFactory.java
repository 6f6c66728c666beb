// Stand-in for the ad SDK's provider graph.
package app.ads.render;

public class FormatSignalFactory extends BaseFactory { public FormatSignalFactory(Object... a) { super(a); } }
