// Stand-in for protobuf's LazyFieldLite: a message-set value, held as a message, with its cached wire bytes.
package app.config;

public class LazyValueBase {
    public ProtoMessage value;
    public ByteSequence cache;
}
