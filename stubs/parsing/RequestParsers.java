// Stand-in for the ad SDK's provider graph.
package parsing;

import app.ads.render.ParserFactory;

public final class RequestParsers {
    public static final ParserFactory INSTANCE = new ParserFactory("request");
}
