// Stand-in for the ad SDK (R8 names): the listener told when SDK initialization is done.
package q4;

public interface b_2 {
    void a(a_2 status);
}
