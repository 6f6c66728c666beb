package udp;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The UDP tunnel's framing: type byte, 2-byte big-endian length, the packet. */
@RunWith(RobolectricTestRunner.class)
public class ProtocolTest {
    private final Protocol.Handler handler = new Protocol.Handler();

    @Test
    public void framesCarryOnlyTheReadBytesAndTheirLengthComesBack() {
        byte[] packet = new byte[600];
        packet[510] = 3;
        packet[511] = 9; // behind what was read
        byte[] frame = handler.frame(packet, 511); // 0x01FF: its low byte is negative as a Java byte
        assertEquals(514, frame.length);
        assertEquals(Protocol.DATA, frame[0]);
        assertEquals(1, frame[1]);
        assertEquals((byte) 0xFF, frame[2]);
        assertEquals(3, frame[513]);
        assertEquals(511, handler.unframe(frame, frame.length));
    }

    @Test
    public void unframeRefusesShortForeignAndTruncatedDatagrams() {
        assertEquals(-1, handler.unframe(new byte[]{1, 0}, 2));
        assertEquals(-1, handler.unframe(new byte[]{2, 0, 1, 7}, 4));
        assertEquals(-1, handler.unframe(new byte[]{1, 0, 2, 7}, 4));
        assertEquals(-1, handler.unframe(new byte[]{1, 0, 1, 7}, 3)); // the datagram's length counts, not the buffer's
        assertEquals(0, handler.unframe(new byte[]{1, 0, 0}, 3));
    }
}
