// Stand-in for the ad SDK's provider graph.
package config;

import app.ads.render.BaseFactory;
import app.ads.render.Provider;

public final class KeySources {
    public static final Provider INSTANCE = new BaseFactory("keys");
}
