// Stand-in for kotlin's ContinuationImpl (R8 name): r is its context, s its intercepted continuation (cached).
package kc;

public abstract class c_2 extends a_2 {
    public final ic.f_2 r;
    public ic.d_2 s;

    public c_2(ic.d_2 completion, ic.f_2 context) {
        super(completion);
        this.r = context;
    }

    @Override
    public ic.f_2 getContext() {
        return r;
    }
}
