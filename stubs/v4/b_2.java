// Stand-in for the ad SDK (R8 names): the ad load callback: s(ad) loaded, p(error) failed.
package v4;

public abstract class b_2 {
    public void s(Object ad) {}

    public void p(k4.j error) {}
}
