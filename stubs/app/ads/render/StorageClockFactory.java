// Stand-in for the ad SDK's provider graph.
package app.ads.render;

public class StorageClockFactory extends BaseFactory { public StorageClockFactory(Object... a) { super(a); } }
