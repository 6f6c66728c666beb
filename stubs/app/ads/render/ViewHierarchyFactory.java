// Stand-in for the ad SDK's provider graph.
package app.ads.render;

public class ViewHierarchyFactory extends BaseFactory { public ViewHierarchyFactory(Object... a) { super(a); } }
