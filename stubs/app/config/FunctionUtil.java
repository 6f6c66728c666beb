// Stand-in for the template interpreter's helpers: name lookup, argument-count checks and ECMAScript's
// ToInt32 / ToUint32.
package app.config;

import java.util.List;

public final class FunctionUtil {
    public static FunctionId lookup(String name) {
        try {
            return FunctionId.valueOf(name);
        } catch (IllegalArgumentException e) {
            return FunctionId.UNKNOWN;
        }
    }

    public static void checkArity(FunctionId id, int count, List<?> args) {
        checkArgCount(id.name(), count, args);
    }

    public static void checkArgCount(String name, int count, List<?> args) {
        if (args.size() != count) {
            throw new IllegalArgumentException(name + " requires " + count + " arguments, got " + args.size());
        }
    }

    public static int toInt32(double value) {
        if (Double.isNaN(value) || Double.isInfinite(value)) return 0;
        return (int) (long) (Math.signum(value) * Math.floor(Math.abs(value)) % 4294967296.0);
    }

    public static long toUint32(double value) {
        return toInt32(value) & 0xFFFFFFFFL;
    }
}
