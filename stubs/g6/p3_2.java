// Stand-in (R8 name) for the measurement SDK's flag supplier interface: a_9() gives the flag's value.
package g6;

public interface p3_2 {
    Object a_9();
}
