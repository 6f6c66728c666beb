// Stand-in (R8 name) for a marker interface that PacketUtils implements; it declares nothing the app calls.
package y9;

public interface m_2 {
}
