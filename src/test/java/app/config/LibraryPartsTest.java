/*
 * Checks library parts against worked values: the interpreter's bitwise functions and getValue, a
 * generated message's builder and wire bytes, CodedWriter's encodings, packet helpers for byte
 * escaping, transport-stream PCR and frame headers, and AudioHelper's frame-size table. written
 * runs writes on a fresh BufferWriter and returns its bytes.
 */
package app.config;

import static org.junit.Assert.*;

import app.ads.render.mc1;
import app.audio.AudioHelper;
import common.Pair;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import store.ConfigStore;

public class LibraryPartsTest {
    private final Interpreter.Context context = new Interpreter.Context();

    private double bitwise(String name, Value... args) {
        return new BitwiseFunctions().evaluate(name, context, List.of(args)).numberValue();
    }

    private static Value n(double v) {
        return new NumberValue(v);
    }

    private static void assertRefused(Runnable call) {
        assertThrows(IllegalArgumentException.class, call::run);
    }

    @Test
    public void bitwiseFunctionsFollowEcmaScript() {
        assertEquals(1, bitwise("BITWISE_AND", n(5), n(3)), 0);
        // ECMAScript ToInt32: 1 << 31 lands on the sign bit, and a count of 33 is taken mod 32, so
        // 1 << 33 is 2.
        assertEquals(-2147483648.0, bitwise("BITWISE_LEFT_SHIFT", n(1), n(31)), 0);
        assertEquals(2, bitwise("BITWISE_LEFT_SHIFT", n(1), n(33)), 0);
        // Operands truncate toward zero: 5.9 becomes 5 and ~5 is -6; -1.5 becomes -1 and ~-1 is 0.
        assertEquals(-6, bitwise("BITWISE_NOT", n(5.9)), 0);
        assertEquals(7, bitwise("BITWISE_OR", new StringValue("5"), n(2)), 0);
        assertEquals(-2, bitwise("BITWISE_RIGHT_SHIFT", n(-8), n(2)), 0);
        assertEquals(4294967295.0, bitwise("BITWISE_UNSIGNED_RIGHT_SHIFT", n(-1), n(0)), 0);
        assertEquals(6, bitwise("BITWISE_XOR", n(5), n(3)), 0);
        // 4294967297 is 2^32 + 1, which wraps to 1, and NaN becomes 0.
        assertEquals(1, bitwise("BITWISE_OR", n(4294967297.0), n(Double.NaN)), 0);
        assertEquals(0, bitwise("BITWISE_NOT", n(-1.5)), 0);
        assertRefused(() -> bitwise("BITWISE_AND", n(1)));
        assertRefused(() -> bitwise("BITWISE_NOT", n(1), n(2)));
        assertRefused(() -> bitwise("BITWISE_PLUS", n(1), n(2)));
    }

    @Test
    public void getValueReadsTheNamedMapElseTheFallback() {
        ConfigStore store = new ConfigStore();
        store.valueMaps.put("vars", Map.of("k", "v"));
        // The pair names the store's map; a missing key or map returns the very fallback object.
        GetValueFunction get = new GetValueFunction("getValue", new Pair<>("vars", store));
        Value fallback = n(7);
        assertEquals("v", get.evaluate(context, List.of(new StringValue("k"), fallback)).stringValue());
        assertSame(fallback, get.evaluate(context, List.of(new StringValue("x"), fallback)));
        assertSame(fallback, new GetValueFunction("getValue", new Pair<>("none", store))
                .evaluate(context, List.of(new StringValue("k"), fallback)));
        assertRefused(() -> get.evaluate(context, List.of(fallback)));
    }

    @Test
    public void builderSetsFieldsAndLeavesTheDefaultUnset() {
        FeatureMessage.Builder builder = FeatureMessage.newBuilder().setFeatureA(true).setFeatureG(true);
        FeatureMessage built = builder.build();
        // Setting C after build changes only the next build.
        builder.setFeatureC(true);
        FeatureMessage later = builder.build();
        assertTrue(built.getFeatureA() && built.getFeatureG() && !built.getFeatureB() && !built.getFeatureC());
        assertTrue(later.getFeatureA() && later.getFeatureC());
        FeatureMessage unset = FeatureMessage.getDefaultInstance();
        assertFalse(unset.getFeatureA() || unset.getFeatureC() || unset.getFeatureG());
        assertSame(unset, GeneratedMessage.defaultInstances.get(FeatureMessage.class));
        // Tag 0x08 is field 1 and 0x38 field 7, both varints of 1; unset fields write nothing, so
        // the default is empty.
        assertArrayEquals(bytes(0x08, 1, 0x38, 1), written(built::writeTo));
        assertArrayEquals(new byte[0], written(unset::writeTo));
    }

    @Test
    public void codedWriterWritesTheWireFormat() {
        FeatureMessage message = FeatureMessage.newBuilder().setFeatureA(true).build();
        MessageCodec<Object> codec = (m, w) -> w.writeSInt32(1, -1);
        byte[] out = written(b -> {
            CodedWriter w = new CodedWriter(b);
            w.writeDouble(1, 1.0);
            w.writeFloat(2, 1.0f);
            w.writeSInt64(3, -1);
            w.writeSInt32(4, 150);
            w.writeGroup(5, message, codec);
            w.writeMessage(6, message, codec);
            w.writeMessageSetItem(7, message);
            w.writeSInt64(16, Long.MIN_VALUE);
        });
        // Tags 0x09 and 0x15 precede little-endian double and float; zigzag turns -1 into 1 and
        // 150 into 300 (0xAC 0x02); group 5 sits between 0x2B and 0x2C; message-set item 7 is
        // group 1 with type id 7; field 16 needs a two-byte tag, and zigzag of Long.MIN_VALUE is
        // ten varint bytes.
        assertArrayEquals(bytes(0x09, 0, 0, 0, 0, 0, 0, 0xF0, 0x3F, 0x15, 0, 0, 0x80, 0x3F, 0x18, 1, 0x20, 0xAC, 2,
                0x2B, 0x08, 1, 0x2C, 0x32, 2, 0x08, 1,
                0x0B, 0x10, 7, 0x1A, 2, 0x08, 1, 0x0C,
                0x80, 1, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 1), out);
    }

    @Test
    public void packetHelpersReadFlacAndPcrAndEscapeBytes() {
        // Quote and backslash get a backslash, bytes 7 to 13 letter escapes, and other
        // non-printables three-digit octal.
        assertEquals("a\\\"\\'\\\\\\a\\b\\t\\n\\v\\f\\r\\001\\377~",
                PacketUtils.escapeBytes(new ha.g_2(bytes('a', '"', '\'', '\\', 7, 8, 9, 10, 11, 12, 13, 1, 0xFF, '~'))));

        byte[] ts = new byte[188];
        // Sync 0x47, PID 0x100 and an adaptation field with PCR flag 0x10; bytes 6 to 10 give a
        // 33-bit base of 8563240177.
        System.arraycopy(bytes(0x47, 0x01, 0x00, 0x30, 7, 0x10, 0xFF, 0x34, 0x56, 0x78, 0x80, 0), 0, ts, 0, 12);
        assertEquals(8563240177L, PacketUtils.readPcrFromPacket(new mc1(ts), 0, 0x100));
        // Another PID, a cleared PCR flag or an offset without a whole packet each give
        // Long.MIN_VALUE + 1.
        assertEquals(-9223372036854775807L, PacketUtils.readPcrFromPacket(new mc1(ts), 0, 0x101));
        ts[5] = 0;
        assertEquals(-9223372036854775807L, PacketUtils.readPcrFromPacket(new mc1(ts), 0, 0x100));
        assertEquals(-9223372036854775807L, PacketUtils.readPcrFromPacket(new mc1(ts), 185, 0x100));

        v5.n_2 info = new v5.n_2(4096, 4096, 0, 0, 44100, 2, 16);
        v5.l_2 sample = new v5.l_2();
        // Sync 0xFFF8, block-size code 0xC for 4096 samples, frame number 5 and a CRC-8 byte;
        // 20480 is 5 × 4096.
        assertTrue(PacketUtils.checkFrameHeader(new mc1(bytes(0xFF, 0xF8, 0xC9, 0x18, 5, 0xD9)), info, 0xFFF8, sample));
        assertEquals(5 * 4096, sample.a);
        // Rejected in turn: a changed CRC byte, channel bits for one channel, and sync 0xFFF9 when
        // 0xFFF8 is expected.
        assertFalse(PacketUtils.checkFrameHeader(new mc1(bytes(0xFF, 0xF8, 0xC9, 0x18, 5, 0xD8)), info, 0xFFF8, sample));
        assertFalse(PacketUtils.checkFrameHeader(new mc1(bytes(0xFF, 0xF8, 0xC9, 0x08, 5, 0xD9)), info, 0xFFF8, sample));
        assertFalse(PacketUtils.checkFrameHeader(new mc1(bytes(0xFF, 0xF9, 0xC9, 0x18, 5, 0xD9)), info, 0xFFF8, sample));
    }

    @Test
    public void frameSizeReadsTheTableOfItsSampleRate() {
        // The first argument picks the rate row, the second the size code; a code past the table
        // gives -1.
        assertEquals(128, AudioHelper.frameSize(0, 0));
        assertEquals(138, AudioHelper.frameSize(1, 0));
        assertEquals(140, AudioHelper.frameSize(1, 1));
        assertEquals(192, AudioHelper.frameSize(2, 0));
        assertEquals(-1, AudioHelper.frameSize(0, 38));
    }

    private static byte[] written(java.util.function.Consumer<BufferWriter> writes) {
        BufferWriter b = new BufferWriter();
        writes.accept(b);
        return b.toByteArray();
    }

    private static byte[] bytes(int... values) {
        byte[] b = new byte[values.length];
        for (int i = 0; i < b.length; i++) b[i] = (byte) values[i];
        return b;
    }
}
