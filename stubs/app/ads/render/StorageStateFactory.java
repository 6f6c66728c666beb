// Stand-in for the ad SDK's provider graph.
package app.ads.render;

public class StorageStateFactory extends BaseFactory { public StorageStateFactory(Object... a) { super(a); } }
