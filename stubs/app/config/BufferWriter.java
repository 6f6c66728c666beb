// Stand-in for protobuf's CodedOutputStream: writes the wire format (tags, varints, zigzag, fixed widths,
// length-delimited fields, message-set items) into a growing array.
package app.config;

import java.util.Arrays;

/**
 * Its array doubles when full (64 bytes, then 128, and so on), so no write runs out of space and
 * nothing here throws WriteException; protobuf's CodedOutputStream over a fixed array throws
 * OutOfSpaceException instead.
 */
public class BufferWriter {
    public static class WriteException extends RuntimeException {
    }

    public Writer wrapper;
    private byte[] buffer;
    private int position;

    public BufferWriter() {
        this.buffer = new byte[64];
    }

    public final byte[] toByteArray() {
        return Arrays.copyOf(buffer, position);
    }

    private void put(int b) {
        if (position == buffer.length) {
            buffer = Arrays.copyOf(buffer, buffer.length * 2);
        }
        buffer[position++] = (byte) b;
    }

    public final void writeRawVarint(long value) {
        while ((value & ~0x7FL) != 0) {
            put((int) value & 0x7F | 0x80);
            value >>>= 7;
        }
        put((int) value);
    }

    public final void writeTag(int field, int wireType) {
        writeRawVarint((field << 3 | wireType) & 0xFFFFFFFFL);
    }

    public final void writeUInt32(int field, int value) {
        writeTag(field, 0);
        writeRawVarint(value & 0xFFFFFFFFL);
    }

    public final void writeUInt64(int field, long value) {
        writeTag(field, 0);
        writeRawVarint(value);
    }

    public final void writeFixed32(int field, int value) {
        writeTag(field, 5);
        for (int i = 0; i < 32; i += 8) put(value >> i);
    }

    public final void writeFixed64(int field, long value) {
        writeTag(field, 1);
        for (int i = 0; i < 64; i += 8) put((int) (value >> i));
    }

    public final void writeBytes(int field, byte[] value) {
        writeTag(field, 2);
        writeRawVarint(value.length);
        for (byte b : value) put(b);
    }

    @SuppressWarnings("unchecked")
    public final void writeMessage(int field, ProtoMessage message, MessageCodec schema) {
        BufferWriter body = new BufferWriter();
        schema.writeTo(message, new CodedWriter(body));
        writeBytes(field, body.toByteArray());
    }

    // A message-set item: group 1 holding the type id (field 2) and the message (field 3).
    public final void writeMessageSetExtension(int field, ProtoMessage message) {
        BufferWriter body = new BufferWriter();
        message.writeTo(body);
        writeRawMessageSetExtension(field, new ByteSequence(body.toByteArray()));
    }

    public final void writeRawMessageSetExtension(int field, ByteSequence value) {
        writeTag(1, 3);
        writeUInt32(2, field);
        writeBytes(3, value.toByteArray());
        writeTag(1, 4);
    }

    public static int encodeZigZag32(int n) {
        return n << 1 ^ n >> 31;
    }

    public static long encodeZigZag64(long n) {
        return n << 1 ^ n >> 63;
    }
}
