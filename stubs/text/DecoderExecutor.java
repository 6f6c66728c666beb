// Stand-in for the ad SDK's provider graph.
package text;

import app.ads.render.ExecutorFactory;

public final class DecoderExecutor {
    public static final ExecutorFactory INSTANCE = new ExecutorFactory("decoder");
}
