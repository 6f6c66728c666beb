// Stand-in for the ad SDK's provider graph.
package shared;

import app.ads.render.BaseFactory;
import app.ads.render.Provider;

public class SharedModule {
    public static final Provider VIEW = new BaseFactory("view");
    public static final Provider WORKER = new BaseFactory("worker");
    public static final Provider RENDERER = new BaseFactory("renderer");
}
