// Stand-in for the ad SDK (R8 names): the SDK's initialization status.
package q4;

public class a_2 {}
