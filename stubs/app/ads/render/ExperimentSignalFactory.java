// Stand-in for the ad SDK's provider graph.
package app.ads.render;

public class ExperimentSignalFactory extends BaseFactory { public ExperimentSignalFactory(Object... a) { super(a); } }
