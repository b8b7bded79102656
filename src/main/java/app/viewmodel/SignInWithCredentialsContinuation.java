/*
 * Resume point for AuthViewModel.signInWithCredentials. The incoming value is stored and label's
 * sign bit set, then the method is re-entered with two null arguments and this continuation.
 */
package app.viewmodel;

import app.coroutines.intrinsics.CoroutineSingletons;
import app.coroutines.jvm.ContinuationImpl;
import app.util.lazy.Result;

public final class SignInWithCredentialsContinuation extends ContinuationImpl {
    public Object result;
    public final AuthViewModel owner;
    public int label;

    public SignInWithCredentialsContinuation(AuthViewModel authViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.owner = authViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        final Object signInWithCredentials = this.owner.signInWithCredentials(null, null, this);
        // A further suspension returns the marker itself, so the caller suspends as well; a
        // finished value becomes a Result.
        if (signInWithCredentials == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return signInWithCredentials;
        }
        return new Result(signInWithCredentials);
    }
}
