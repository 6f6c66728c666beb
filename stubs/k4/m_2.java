// Stand-in (R8 name) for an ads SDK callback interface: c(value) receives a g.r_2.
package k4;

public interface m_2 {
    void c(g.r_2 value);
}
