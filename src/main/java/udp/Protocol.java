package udp;

/** The UDP tunnel's framing: each datagram is a type byte, a 2-byte length and one IP packet. */
public class Protocol {
    public static final int HEADER = 3;
    public static final byte DATA = 1;

    public static class Handler {

        // Frames a packet from the interface for the server.
        public byte[] frame(byte[] packet, int length) {
            byte[] frame = new byte[HEADER + length];
            frame[0] = DATA;
            frame[1] = (byte) (length >> 8);
            frame[2] = (byte) length;
            System.arraycopy(packet, 0, frame, HEADER, length);
            return frame;
        }

        // Checks a datagram from the server: the length of the packet behind the header, or -1.
        public int unframe(byte[] frame, int length) {
            if (length < HEADER || frame[0] != DATA)
                return -1;
            int size = (frame[1] & 0xff) << 8 | frame[2] & 0xff;
            return size <= length - HEADER ? size : -1;
        }
    }
}
