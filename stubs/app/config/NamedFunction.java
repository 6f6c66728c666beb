// Stand-in for the template interpreter's single named function.
package app.config;

import java.util.List;

public abstract class NamedFunction {
    public final String name;

    public NamedFunction(String name) {
        this.name = name;
    }

    public abstract Value evaluate(Interpreter.Context context, List<Value> args);
}
