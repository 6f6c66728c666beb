// Stand-in (R8 name) for a measurement SDK flag holder: r supplies the flag set sc_2 with its default (off).
package app.config;

import base.Provider;
import base.Providers;

public final class pc_2 {
    public static final Provider<sc_2> r = new Providers.Cached<>(() -> false);
}
