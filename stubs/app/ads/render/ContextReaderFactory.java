// Stand-in for the ad SDK's provider graph.
package app.ads.render;

public class ContextReaderFactory extends BaseFactory { public ContextReaderFactory(Object... a) { super(a); } }
