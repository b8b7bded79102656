/*
 * Saved state for AuthViewModel.registerAccount. invokeSuspend keeps the resume value, flags
 * label, and calls registerAccount again with three null arguments and this continuation.
 */
package app.viewmodel;

import app.coroutines.intrinsics.CoroutineSingletons;
import app.coroutines.jvm.ContinuationImpl;
import app.util.lazy.Result;

public final class RegisterAccountContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AuthViewModel owner;

    public RegisterAccountContinuation(AuthViewModel authViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.owner = authViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        final Object registerAccount = this.owner.registerAccount(null, null, null, this);
        // The suspension marker passes straight through; any other result is wrapped in a new
        // Result.
        if (registerAccount == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return registerAccount;
        }
        return new Result(registerAccount);
    }
}
