// Stand-in for kotlin.jvm.functions.Function2 (R8 name).
package oc;

public interface p {
    Object invoke(Object first, Object second);
}
