// Stand-in for protobuf's LazyFieldLite: a message-set value, held as a message, with its wire bytes made on demand.
package app.config;

public class LazyValueBase {
    public ProtoMessage value;
    public ByteSequence cache;

    public ByteSequence toBytes() {
        if (cache == null && value != null) {
            BufferWriter out = new BufferWriter();
            value.writeTo(out);
            cache = new ByteSequence(out.toByteArray());
        }
        return cache;
    }
}
