/*
 * Continuation for AuthService.signUpWithEmail. On resume it records the delivered value in item
 * and re-invokes the method with itself, so sign-up continues past its suspension.
 */
package app.data;

import c5.CoroutineSingletons;
import d5.ContinuationImpl;
import app.util.lazy.Result;

public final class UpdateStepContinuation extends ContinuationImpl {
    /**
     * body and title are not set in this class; only item and stateBits are written here.
     */
    public String body;
    public String title;
    public Object item;
    public int stateBits;
    public final AuthService api;

    public UpdateStepContinuation(AuthService api, ContinuationImpl completion) {
        super(completion);
        this.api = api;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.item = obj;
        // Set the sign bit so the callee resumes this state machine
        final int i = this.stateBits | -2147483648;
        this.stateBits = i;
        Object session = this.api.signUpWithEmail(null, null, null, this);
        // The marker propagates unchanged; a completed sign-up value is wrapped in a Result.
        if (session == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return session;
        }
        return new Result(session);
    }
}
