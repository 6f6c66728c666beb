// Stand-in for the ad SDK's provider graph.
package reading;

import app.ads.render.ReaderFactory;

public final class Readers {
    public static final ReaderFactory DEFAULT = new ReaderFactory("default");
}
