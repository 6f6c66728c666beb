// Stand-in (R8 name) for an ads SDK object whose b() PacketUtils.e calls.
package t4;

public interface p {
    void b();
}
