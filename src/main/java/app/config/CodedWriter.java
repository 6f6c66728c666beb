/*
 * Adapter that turns typed field writes into calls on a BufferWriter. Doubles and floats are
 * written as their raw bit patterns in fixed-width slots, and signed integers are zigzag-encoded
 * before varint writes. Message-set items are dispatched by their runtime type, and nested groups
 * and messages are handed to a MessageCodec.
 */
package app.config;

import java.nio.charset.Charset;

public final class CodedWriter implements Writer {
    public final BufferWriter writer;

    public CodedWriter(BufferWriter bufferWriter) {
        Charset charset = Encoding.charset;
        this.writer = bufferWriter;
        // Registers this adapter as the buffer's wrapper, so writeGroup can pass writer.wrapper
        // back into the schema for nested fields.
        bufferWriter.wrapper = this;
    }

    @Override
    public final void writeDouble(int field, double value) throws BufferWriter.WriteException {
        writer.writeFixed64(field, Double.doubleToRawLongBits(value));
    }

    @Override
    public final void writeFloat(int field, float value) throws BufferWriter.WriteException {
        writer.writeFixed32(field, Float.floatToRawIntBits(value));
    }

    @Override
    public final void writeSInt64(int field, long value) throws BufferWriter.WriteException {
        // Zigzag encoding maps small negatives to small unsigned numbers, such as -1 to 1 and 1 to
        // 2, which keeps their varints short.
        writer.writeUInt64(field, BufferWriter.encodeZigZag64(value));
    }

    @Override
    public final void writeSInt32(int field, int value) {
        writer.writeUInt32(field, BufferWriter.encodeZigZag32(value));
    }

    @Override
    public final void writeMessageSetItem(int field, Object value) throws BufferWriter.WriteException {
        if (value instanceof ByteSequence) {
            writer.writeRawMessageSetExtension(field, (ByteSequence) value);
        } else {
            writer.writeMessageSetExtension(field, (ProtoMessage) value);
        }
    }

    @Override
    public final void writeGroup(int field, Object value, MessageCodec schema) throws BufferWriter.WriteException {
        ProtoMessage message = (ProtoMessage) value;
        // A group is framed by a start tag of wire type 3 and an end tag of wire type 4, with the
        // nested fields written between them.
        writer.writeTag(field, 3);
        schema.writeTo(message, writer.wrapper);
        writer.writeTag(field, 4);
    }

    @Override
    public final void writeMessage(int field, Object value, MessageCodec schema) throws BufferWriter.WriteException {
        writer.writeMessage(field, (ProtoMessage) value, schema);
    }
}
