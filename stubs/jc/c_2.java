// Stand-in for the continuation createCoroutineUnintercepted makes with a context (R8 name): its first step calls
// block(receiver, this), the next hands on the result.
package jc;

import kotlin.jvm.functions.Function2;

public final class c_2 extends kc.c_2 {
    private final Function2 block;
    private final Object receiver;
    private int label;

    public c_2(ic.d_2 completion, ic.f_2 context, Function2 block, Object receiver) {
        super(completion, context);
        this.block = block;
        this.receiver = receiver;
    }

    @Override
    public Object invokeSuspend(Object result) {
        return label++ == 0 ? block.invoke(receiver, this) : result;
    }
}
