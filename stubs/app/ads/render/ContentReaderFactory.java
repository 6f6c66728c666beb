// Stand-in for the ad SDK's provider graph.
package app.ads.render;

public class ContentReaderFactory extends BaseFactory { public ContentReaderFactory(Object... a) { super(a); } }
