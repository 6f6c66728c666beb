// Stand-in for Play Core AppUpdateManagerFactory (R8 names): q the shared holder.
package q7;

public class d_2 {
    public static m_2 q;
}
