// Stand-in for AndroidX Lifecycle + LifecycleRegistry: observers are reached through their generated
// <Observer>_LifecycleAdapter, found by name as the real Lifecycling does; a late observer catches up.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

public class Lifecycle {
    public enum Event { ON_CREATE, ON_START, ON_RESUME, ON_PAUSE, ON_STOP, ON_DESTROY, ON_ANY }

    private final LifecycleOwner owner;
    private final List<GeneratedAdapter> adapters = new ArrayList<>();
    private int state; // up-steps reached: 0 none/destroyed, 1 created, 2 started, 3 resumed

    public Lifecycle(LifecycleOwner owner) {
        this.owner = owner;
    }

    public void addObserver(LifecycleObserver observer) {
        Class<?> type = observer.getClass();
        String pkg = type.getPackage() == null ? "" : type.getPackage().getName();
        String name = type.getCanonicalName();
        name = (pkg.isEmpty() ? name : name.substring(pkg.length() + 1)).replace('.', '_') + "_LifecycleAdapter";
        GeneratedAdapter adapter;
        try {
            adapter = (GeneratedAdapter) Class.forName(pkg.isEmpty() ? name : pkg + "." + name)
                    .getDeclaredConstructor(type).newInstance(observer);
        } catch (ReflectiveOperationException e) {
            // A class with no generated adapter throws here, whereas AndroidX Lifecycling falls
            // back to a reflective observer.
            throw new IllegalArgumentException("no lifecycle adapter for " + type.getName(), e);
        }
        // An observer added twice is kept and called twice, whereas LifecycleRegistry ignores a
        // repeat add.
        adapters.add(adapter);
        for (int i = 0; i < state; i++) call(adapter, Event.values()[i]);
    }

    public void handleLifecycleEvent(Event event) {
        int o = event.ordinal();
        state = o < 3 ? o + 1 : 5 - o;
        for (GeneratedAdapter adapter : new ArrayList<>(adapters)) call(adapter, event);
    }

    private void call(GeneratedAdapter adapter, Event event) {
        MethodCallsLogger logger = new MethodCallsLogger();
        adapter.callMethods(owner, event, false, logger);
        adapter.callMethods(owner, event, true, logger);
    }
}
