// Stand-in for the ad SDK's provider graph.
package runtime;

import app.ads.render.BaseFactory;
import app.ads.render.Provider;

public final class Pools {
    public static final Provider pool = new BaseFactory("pool");
}
