// Stand-in for protobuf-lite's GeneratedMessageLite: keeps default instances, makes builders that copy the message
// on first write (so a default instance never changes), and writes a message's set fields in the wire format.
package app.config;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class GeneratedMessage<M extends GeneratedMessage<M, B>, B extends GeneratedMessage.Builder<M, B>>
        implements ProtoMessage {
    public static final Map<Class<?>, Object> defaultInstances = new ConcurrentHashMap<>();

    public static <T extends GeneratedMessage<?, ?>> void registerDefaultInstance(Class<T> type, T instance) {
        defaultInstances.put(type, instance);
    }

    public abstract Object dynamicMethod(int methodToInvoke, Object arg0, Object arg1);

    final Object invoke(int method) {
        return dynamicMethod(method + 1, null, null);
    }

    @SuppressWarnings("unchecked")
    public final B createBuilder() {
        return (B) invoke(MethodSwitch.NEW_BUILDER);
    }

    public ProtoMessage getMessage() {
        return (ProtoMessage) invoke(MethodSwitch.GET_DEFAULT_INSTANCE);
    }

    public boolean isInitialized() {
        // Anything but a memoized 1 gives false; protobuf-lite computes and memoizes the answer
        // when nothing is memoized yet.
        return (Byte) invoke(MethodSwitch.GET_MEMOIZED_IS_INITIALIZED) == 1;
    }

    private static Iterable<Field> fields(Object message) {
        List<Field> list = new ArrayList<>();
        for (Field f : message.getClass().getDeclaredFields()) {
            if (!Modifier.isStatic(f.getModifiers())) {
                f.setAccessible(true);
                list.add(f);
            }
        }
        return list;
    }

    // The first instance field holds the presence bits; field k after it is proto field k, bit k - 1.
    @Override
    public void writeTo(BufferWriter out) {
        // Every Number, floats included, goes out as a truncated uint64 varint, and fields of
        // other types are skipped; protobuf-lite writes each field by its schema type.
        try {
            int bits = 0, number = 0;
            for (Field f : fields(this)) {
                Object v = f.get(this);
                if (number++ == 0) bits = (Integer) v;
                else if ((bits & 1 << number - 2) == 0) continue;
                else if (v instanceof Boolean) out.writeUInt64(number - 1, (Boolean) v ? 1 : 0);
                else if (v instanceof Number) out.writeUInt64(number - 1, ((Number) v).longValue());
                else if (v instanceof String) out.writeBytes(number - 1, ((String) v).getBytes(Encoding.charset));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public static final class DefaultParser<T> implements MessageParser<T> {
        public final T defaultInstance;

        public DefaultParser(T defaultInstance) {
            this.defaultInstance = defaultInstance;
        }
    }

    public abstract static class Builder<M extends GeneratedMessage<M, B>, B extends Builder<M, B>> {
        public final M defaultInstance;
        public M instance;
        private boolean shared = true;

        protected Builder(M defaultInstance) {
            this.defaultInstance = defaultInstance;
            this.instance = defaultInstance;
        }

        @SuppressWarnings("unchecked")
        protected final void copyOnWrite() {
            if (!shared) return;
            M copy = (M) instance.invoke(MethodSwitch.NEW_MUTABLE_INSTANCE);
            try {
                for (Field f : fields(instance)) f.set(copy, f.get(instance));
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
            instance = copy;
            shared = false;
        }

        // The built message is not changed by later setters: they copy it first.
        public final M build() {
            // No isInitialized check here; protobuf-lite's build throws
            // UninitializedMessageException for an uninitialized message.
            shared = true;
            return instance;
        }

        public ProtoMessage getMessage() {
            return defaultInstance;
        }

        public boolean isInitialized() {
            return instance.isInitialized();
        }
    }
}
