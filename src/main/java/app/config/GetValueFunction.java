/*
 * Interpreter function getValue(key, fallback). It evaluates both arguments, looks up the key in
 * the config store's string map selected by the pair's first element, and returns the stored
 * string or the evaluated fallback.
 */
package app.config;

import common.Pair;
import java.util.List;
import java.util.Map;
import store.ConfigStore;

/** The function "getValue". */
public final class GetValueFunction extends NamedFunction {
    public final Pair holder;

    @Override
    public final Value evaluate(Interpreter.Context context, List<Value> args) {
        FunctionUtil.checkArgCount("getValue", 2, args);
        Object result;
        Value key = context.evaluate(args.get(0));
        Value fallback = context.evaluate(args.get(1));
        String name = key.stringValue();
        Pair pair = this.holder;
        Map<String, String> map = ((ConfigStore) pair.second).valueMaps.get((String) pair.first);
        // A missing map, an absent key or a key mapped to null all yield the fallback.
        if (map == null) {
            result = null;
        } else {
            if (map.containsKey(name)) {
                result = map.get(name);
            } else {
                result = null;
            }
        }
        return result != null ? new StringValue((String) result) : fallback;
    }

    public GetValueFunction(String str, Pair pair) {
        super(str);
        this.holder = pair;
    }
}
