// Stand-in for the ad SDK's provider graph.
package signals;

import app.ads.render.BaseFactory;
import app.ads.render.ParserFactory;
import app.ads.render.Provider;

public final class SignalDefaults {
    public static final Provider EXTRA = new BaseFactory("extra");
    public static final ParserFactory PARSER = new ParserFactory("default");
}
