/*
 * Saved state for AuthViewModel.signInWithCode. On resume it stores the value, flags label, and
 * runs signInWithCode with a null code and this continuation.
 */
package app.viewmodel;

import app.coroutines.intrinsics.CoroutineSingletons;
import app.coroutines.jvm.ContinuationImpl;
import app.util.lazy.Result;

public final class SignInWithCodeContinuation extends ContinuationImpl {
    public Object result;
    public final AuthViewModel owner;
    public int label;

    public SignInWithCodeContinuation(AuthViewModel authViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.owner = authViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        final Object signInWithCode = this.owner.signInWithCode(null, this);
        // If signInWithCode suspends again, the marker goes back as is; otherwise the value is
        // wrapped in a Result.
        if (signInWithCode == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return signInWithCode;
        }
        return new Result(signInWithCode);
    }
}
