/*
 * Map entry view over entries that hold LazyValue objects, exposing the held message directly.
 * getKey passes through, getValue unwraps the holder, and setValue replaces the holder's message.
 */
package app.config;

import java.util.Map;

public final class LazyEntry<K> implements Map.Entry<K, Object> {
    public Map.Entry<K, LazyValue> entry;

    public LazyEntry(Map.Entry entry, LazyFields.Marker marker) {
        this.entry = entry;
    }

    @Override
    public final Object getValue() {
        LazyValue value = this.entry.getValue();
        if (value != null) {
            int i = LazyValue.marker;
            return value.value;
        }
        return null;
    }

    @Override
    public final Object setValue(Object value) {
        // Only ProtoMessage values are accepted; anything else throws IllegalArgumentException
        // before the holder is touched.
        if (!(value instanceof ProtoMessage)) {
            throw new IllegalArgumentException("LazyField now only used for MessageSet, and the value of MessageSet must be an instance of MessageLite");
        }
        LazyValueBase lazyValue = this.entry.getValue();
        ProtoMessage message = (ProtoMessage) value;
        ProtoMessage previous = lazyValue.value;
        // cache is cleared whenever the message is replaced, and the previous message is returned,
        // which may be null.
        lazyValue.cache = null;
        lazyValue.value = message;
        return previous;
    }

    @Override
    public final K getKey() {
        return this.entry.getKey();
    }
}
