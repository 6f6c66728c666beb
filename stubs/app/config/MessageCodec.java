// Stand-in for protobuf's Schema: writes one message type's fields.
package app.config;

public interface MessageCodec<T> {
    void writeTo(T message, Writer writer);
}
