// Stand-in for the ad SDK (R8 names): the full-screen content callback: u() shown, o() dismissed,
// q(error) failed to show.
package ad;

public abstract class g_2 {
    public void u() {}

    public void o() {}

    public void q(k4.a_2 error) {}
}
