// Stand-in for the ad SDK's provider graph.
package runtime;

import app.ads.render.BaseFactory;
import app.ads.render.Provider;

public final class SignalSources {
    public static final Provider INSTANCE = new BaseFactory("signals");
}
