// Stand-in (R8 name) for a Dagger-style provider in the consent SDK: a_8() gives the provided object.
package b6;

public interface c1_2 {
    Object a_8();
}
