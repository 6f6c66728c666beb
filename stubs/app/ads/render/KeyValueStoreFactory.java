// Stand-in for the ad SDK's provider graph.
package app.ads.render;

public class KeyValueStoreFactory extends BaseFactory { public KeyValueStoreFactory(Object... a) { super(a); } }
