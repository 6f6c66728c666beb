// Stand-in for the ad SDK's provider graph.
package app.ads.render;

public class SignalsFactory extends BaseFactory {
    public SignalsFactory(Object... a) { super(a); }

    @Override
    public SignalsLoader get() { return new SignalsLoader(this); }
}
