/*
 * Registers seven bitwise function identifiers and evaluates calls to them on interpreter values.
 * Each case checks the argument count, evaluates each argument through the context and converts
 * its number to a 32-bit integer, using unsigned conversion where the code says so. The integer
 * result is then wrapped back into a NumberValue as a double.
 */
package app.config;

import java.util.List;

public final class BitwiseFunctions extends FunctionGroup {
    public BitwiseFunctions() {
        this.functions.add(FunctionId.BITWISE_AND);
        this.functions.add(FunctionId.BITWISE_LEFT_SHIFT);
        this.functions.add(FunctionId.BITWISE_NOT);
        this.functions.add(FunctionId.BITWISE_OR);
        this.functions.add(FunctionId.BITWISE_RIGHT_SHIFT);
        this.functions.add(FunctionId.BITWISE_UNSIGNED_RIGHT_SHIFT);
        this.functions.add(FunctionId.BITWISE_XOR);
    }

    @Override
    public final Value evaluate(String name, Interpreter.Context context, List<Value> args) {
        // Dispatch goes by the FunctionId looked up from the name; an identifier the switch does
        // not list falls to the default case.
        switch (FunctionUtil.lookup(name)) {
            case BITWISE_AND:
                FunctionUtil.checkArity(FunctionId.BITWISE_AND, 2, args);
                int andLeft = FunctionUtil.toInt32(context.evaluate(args.get(0)).numberValue());
                int andRight = FunctionUtil.toInt32(context.evaluate(args.get(1)).numberValue());
                return new NumberValue(Double.valueOf(andLeft & andRight));

            case BITWISE_LEFT_SHIFT:
                FunctionUtil.checkArity(FunctionId.BITWISE_LEFT_SHIFT, 2, args);
                int leftValue = FunctionUtil.toInt32(context.evaluate(args.get(0)).numberValue());
                long leftShift = FunctionUtil.toUint32(context.evaluate(args.get(1)).numberValue());
                // Only the low five bits of the count are used: a count of 33 gives 33 & 31 = 1,
                // so 3 shifted by 33 yields 6.
                return new NumberValue(Double.valueOf(leftValue << ((int) (31L & leftShift))));

            case BITWISE_NOT:
                FunctionUtil.checkArity(FunctionId.BITWISE_NOT, 1, args);
                int notValue = FunctionUtil.toInt32(context.evaluate(args.get(0)).numberValue());
                // The ~ operator flips all 32 bits, so 5 becomes -6.
                return new NumberValue(Double.valueOf(~notValue));

            case BITWISE_OR:
                FunctionUtil.checkArity(FunctionId.BITWISE_OR, 2, args);
                int orLeft = FunctionUtil.toInt32(context.evaluate(args.get(0)).numberValue());
                int orRight = FunctionUtil.toInt32(context.evaluate(args.get(1)).numberValue());
                return new NumberValue(Double.valueOf(orLeft | orRight));

            case BITWISE_RIGHT_SHIFT:
                FunctionUtil.checkArity(FunctionId.BITWISE_RIGHT_SHIFT, 2, args);
                int rightValue = FunctionUtil.toInt32(context.evaluate(args.get(0)).numberValue());
                long rightShift = FunctionUtil.toUint32(context.evaluate(args.get(1)).numberValue());
                return new NumberValue(Double.valueOf(rightValue >> ((int) (31L & rightShift))));

            case BITWISE_UNSIGNED_RIGHT_SHIFT:
                FunctionUtil.checkArity(FunctionId.BITWISE_UNSIGNED_RIGHT_SHIFT, 2, args);
                // The value is held in a long, so the shift below runs on 64 bits. For any value
                // up to 4294967295 the result stays non-negative: 4294967295 >>> 28 gives 15.
                long unsignedValue = FunctionUtil.toUint32(context.evaluate(args.get(0)).numberValue());
                long unsignedShift = FunctionUtil.toUint32(context.evaluate(args.get(1)).numberValue());
                return new NumberValue(Double.valueOf(unsignedValue >>> ((int) (31L & unsignedShift))));

            case BITWISE_XOR:
                FunctionUtil.checkArity(FunctionId.BITWISE_XOR, 2, args);
                int xorLeft = FunctionUtil.toInt32(context.evaluate(args.get(0)).numberValue());
                int xorRight = FunctionUtil.toInt32(context.evaluate(args.get(1)).numberValue());
                return new NumberValue(Double.valueOf(xorLeft ^ xorRight));

            default:
                unsupported(name);
                // If unsupported returns normally, throwing null raises a NullPointerException.
                // Either way the method cannot fall through without a return.
                throw null;
        }
    }
}
