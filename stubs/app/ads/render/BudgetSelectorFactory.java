// Stand-in for the ad SDK's provider graph.
package app.ads.render;

public class BudgetSelectorFactory extends BaseFactory { public BudgetSelectorFactory(Object... a) { super(a); } }
