// Stand-in for kotlin's BaseContinuationImpl (R8 name): resuming runs one step of the coroutine and hands a finished
// result (or failure) to the completion; d is create, which only generated lambdas override.
package kc;

import ic.d_2;

public abstract class a_2 implements d_2<Object> {
    public static final Object SUSPENDED = new Object();
    public final d_2 completion;

    public a_2(d_2 completion) {
        this.completion = completion;
    }

    public d_2 d(Object value, d_2 completion) {
        throw new UnsupportedOperationException("create(Any?;Continuation) has not been overridden");
    }

    public abstract Object invokeSuspend(Object result);

    @Override
    public ic.f_2 getContext() {
        return completion.getContext();
    }

    @Override
    public void g(Object result) {
        Object outcome;
        try {
            outcome = invokeSuspend(result);
        } catch (Throwable e) {
            outcome = a0.a_2.c(e);
        }
        if (outcome != SUSPENDED) completion.g(outcome);
    }
}
