// Stand-in (R8 name) for a measurement SDK flag holder: r supplies the flag set ib_2 with its default (off).
package app.config;

import base.Provider;
import base.Providers;

public final class jb_2 {
    public static final Provider<ib_2> r = new Providers.Cached<>(() -> false);
}
