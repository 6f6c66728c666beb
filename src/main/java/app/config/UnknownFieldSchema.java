/*
 * Abstract strategy for the unknown fields of a message. Unknown fields have type T and are built
 * through builders of type B. Implementations create builders, add varints, produce immutable
 * results, merge, size and write them normally or as a message set, and attach them to messages.
 */
package app.config;

public abstract class UnknownFieldSchema<T, B> {

    public abstract void writeTo(T unknownFields, Writer writer) throws BufferWriter.WriteException;
    public abstract void writeAsMessageSetTo(T unknownFields, Writer writer) throws BufferWriter.WriteException;
    public abstract T toImmutable(Object builder);
    public abstract B newBuilder(Object message);
    public abstract void addVarint(B builder, int number, long value);
    public abstract int getSerializedSize(T unknownFields);
    public abstract int getSerializedSizeAsMessageSet(T unknownFields);
    public abstract T merge(T unknownFields1, T unknownFields2);
    public abstract void setBuilderResult(Object message, T unknownFields);
    public abstract void makeImmutable(Object message);
}
