// Stand-in for protobuf's Internal: the wire format's string charset.
package app.config;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class Encoding {
    public static final Charset charset = StandardCharsets.UTF_8;
}
