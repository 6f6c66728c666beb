// Stand-in for protobuf's MessageLite: a message writes its fields to a wire-format writer.
package app.config;

public interface ProtoMessage {
    void writeTo(BufferWriter out);
}
