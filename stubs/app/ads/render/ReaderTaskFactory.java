// Stand-in for the ad SDK's provider graph.
package app.ads.render;

public class ReaderTaskFactory extends BaseFactory { public ReaderTaskFactory(Object... a) { super(a); } }
