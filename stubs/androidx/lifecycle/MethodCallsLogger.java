// Stand-in for AndroidX MethodCallsLogger: which adapter methods ran for one event.
package androidx.lifecycle;

import java.util.HashMap;
import java.util.Map;

public class MethodCallsLogger {
    public Map<String, Integer> mCalledMethods = new HashMap<>();
}
