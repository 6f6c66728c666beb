package app.config;

import java.nio.charset.Charset;

public final class CodedWriter implements Writer {
    public final BufferWriter writer;

    public CodedWriter(BufferWriter bufferWriter) {
        Charset charset = Encoding.charset;
        this.writer = bufferWriter;
        bufferWriter.wrapper = this;
    }

    @Override
    public final void writeDouble(int i, double d) throws BufferWriter.WriteException {
        writer.writeFixed64(i, Double.doubleToRawLongBits(d));
    }

    @Override
    public final void writeFloat(int i, float f) throws BufferWriter.WriteException {
        writer.writeFixed32(i, Float.floatToRawIntBits(f));
    }

    @Override
    public final void writeInt64(int i, long value) throws BufferWriter.WriteException {
        writer.writeUInt64(i, BufferWriter.encodeZigZag64(value));
    }

    @Override
    public final void writeInt32(int i, int value) {
        writer.writeUInt32(i, BufferWriter.encodeZigZag32(value));
    }

    @Override
    public final void writeObject(int i, Object object) throws BufferWriter.WriteException {
        if (object instanceof ByteSequence) {
            writer.writeRawMessageSetExtension(i, (ByteSequence) object);
        } else {
            writer.writeMessageSetExtension(i, (ProtoMessage) object);
        }
    }

    @Override
    public final void writeGroup(int i, Object value, MessageCodec schema) throws BufferWriter.WriteException {
        BufferWriter writer = this.writer;
        ProtoMessage message = (ProtoMessage) value;
        writer.writeTag(i, 3);
        schema.writeTo(message, writer.wrapper);
        writer.writeTag(i, 4);
    }

    @Override
    public final void writeMessage(int i, Object object, MessageCodec schema) throws BufferWriter.WriteException {
        writer.writeMessage(i, (ProtoMessage) object, schema);
    }
}
