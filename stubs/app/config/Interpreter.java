// Stand-in for the template interpreter: its Context gives the value that a function's argument stands for
// (arguments here are already values).
package app.config;

public final class Interpreter {
    public static class Context {
        public Value evaluate(Value value) {
            return value;
        }
    }
}
