/*
 * Resume point for AuthViewModel.signInWithToken. It keeps the resume value, flags label, and runs
 * the method with a null token and this continuation.
 */
package app.viewmodel;

import app.coroutines.intrinsics.CoroutineSingletons;
import app.coroutines.jvm.ContinuationImpl;
import app.util.lazy.Result;

public final class SignInWithTokenContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AuthViewModel owner;

    public SignInWithTokenContinuation(AuthViewModel authViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.owner = authViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        final Object signInWithToken = this.owner.signInWithToken(null, this);
        // When the call suspends again, the marker passes up as is; otherwise the value is boxed
        // in a Result.
        if (signInWithToken == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return signInWithToken;
        }
        return new Result(signInWithToken);
    }
}
