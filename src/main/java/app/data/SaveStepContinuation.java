/*
 * Continuation for AuthService.resendConfirmationEmail. It records the value delivered on resume
 * and calls the method again with this object, so it can continue after suspending.
 */
package app.data;

import c5.CoroutineSingletons;
import d5.ContinuationImpl;
import app.util.lazy.Result;

public final class SaveStepContinuation extends ContinuationImpl {
    public Object item;
    public int stateBits;
    public final AuthService api;

    public SaveStepContinuation(AuthService api, ContinuationImpl completion) {
        super(completion);
        this.api = api;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.item = obj;
        // Set the sign bit so the callee resumes this state machine
        final int i = this.stateBits | -2147483648;
        this.stateBits = i;
        Object session = this.api.resendConfirmationEmail(null, this);
        // The marker is passed back as is; a completed value is boxed in a Result for the caller.
        if (session == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return session;
        }
        return new Result(session);
    }
}
