// Stand-in for an outside library's adapter base (R8 name da.a_2: a type adapter for one value type, e.g. JSON).
// DoubleAdapter only extends it; nothing of it is called.
package da;

public class a_2<T> {
}
