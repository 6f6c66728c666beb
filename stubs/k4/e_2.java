// Stand-in for the ad SDK (R8 names): the ad request and its builder.
package k4;

public class e_2 {
    public e_2(a_2 builder) {}

    public static class a_2 {}
}
