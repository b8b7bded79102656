/*
 * Resume point for AuthViewModel.signInWithApple. It keeps the resume value, sets label's top bit,
 * and calls the method again with this object as its only argument.
 */
package app.viewmodel;

import app.coroutines.intrinsics.CoroutineSingletons;
import app.coroutines.jvm.ContinuationImpl;
import app.util.lazy.Result;

public final class SignInWithAppleContinuation extends ContinuationImpl {
    public Object result;
    public final AuthViewModel owner;
    public int label;

    public SignInWithAppleContinuation(AuthViewModel authViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.owner = authViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        final Object signInWithApple = this.owner.signInWithApple(this);
        // The suspension marker is passed through unchanged. A completed value is wrapped in a
        // Result.
        if (signInWithApple == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return signInWithApple;
        }
        return new Result(signInWithApple);
    }
}
