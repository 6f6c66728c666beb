// Stand-in (R8 name) for the measurement SDK's flag registry: a lists the flags made so far.
package g6;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class d0_2 {
    public static final List<Object> a = new CopyOnWriteArrayList<>();
}
