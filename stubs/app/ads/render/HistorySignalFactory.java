// Stand-in for the ad SDK's provider graph.
package app.ads.render;

public class HistorySignalFactory extends BaseFactory { public HistorySignalFactory(Object... a) { super(a); } }
