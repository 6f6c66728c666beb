// Stand-in for protobuf's Writer: the field writes a message schema makes.
package app.config;

public interface Writer {
    void writeDouble(int field, double value);

    void writeFloat(int field, float value);

    void writeSInt64(int field, long value);

    void writeSInt32(int field, int value);

    void writeMessageSetItem(int field, Object value);

    void writeGroup(int field, Object value, MessageCodec schema);

    void writeMessage(int field, Object value, MessageCodec schema);
}
