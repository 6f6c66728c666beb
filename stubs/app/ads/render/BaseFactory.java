// Stand-in for the ad SDK's provider graph (its R8-named factories). The SDK is not rebuilt:
// every *Factory keeps what it was handed, and get() gives a new Product recording it.
package app.ads.render;

public class BaseFactory implements Provider<Object> {
    public final Object[] args;

    public BaseFactory(Object... args) { this.args = args; }

    @Override
    public Object get() { return new Product(this); }

    /** What a factory gives: the factory and the providers/values it was handed. */
    public static class Product {
        public final BaseFactory factory;
        public final Object[] args;

        public Product(BaseFactory factory) { this.factory = factory; this.args = factory.args; }
    }
}
