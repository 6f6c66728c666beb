// Stand-in (R8 name) for protobuf's ByteString as TextFormat.escapeBytes reads it: e(i) is byteAt(i).
package ha;

public class g_2 extends app.config.ByteSequence {
    public g_2(byte[] bytes) {
        super(bytes);
    }

    public byte e(int index) {
        return byteAt(index);
    }
}
