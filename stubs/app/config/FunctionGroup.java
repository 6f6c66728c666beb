// Stand-in for the template interpreter's group of built-in functions, dispatched by name.
package app.config;

import java.util.ArrayList;
import java.util.List;

public abstract class FunctionGroup {
    public final List<FunctionId> functions = new ArrayList<>();

    public abstract Value evaluate(String name, Interpreter.Context context, List<Value> args);

    public final void unsupported(String name) {
        throw new IllegalArgumentException("Command not supported: " + name);
    }
}
