// Stand-in for the ad SDK's provider graph.
package app.ads.render;

public class DeviceInfoFactory extends BaseFactory { public DeviceInfoFactory(Object... a) { super(a); } }
