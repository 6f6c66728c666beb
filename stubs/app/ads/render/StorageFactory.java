// Stand-in for the ad SDK's provider graph.
package app.ads.render;

public class StorageFactory extends BaseFactory { public StorageFactory(Object... a) { super(a); } }
