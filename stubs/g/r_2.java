// Stand-in (R8 name) for the value type that k4.m_2.c receives.
package g;

public class r_2 {
}
