// Stand-in for Play Core OnSuccessListener (R8 names).
package l6;

public interface f_2 {
    void c(Object result);
}
