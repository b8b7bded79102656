/*
 * Continuation for AuthService.signOut. On resume it records the value handed in and calls signOut
 * again with itself, so the method continues from its saved state.
 */
package app.data;

import c5.CoroutineSingletons;
import d5.ContinuationImpl;
import app.util.lazy.Result;

public final class CounterStepContinuation extends ContinuationImpl {
    public Object item;
    public int stateBits;
    public final AuthService api;

    public CounterStepContinuation(AuthService api, ContinuationImpl completion) {
        super(completion);
        this.api = api;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.item = obj;
        // Set the sign bit so the callee resumes this state machine
        final int i = this.stateBits | -2147483648;
        this.stateBits = i;
        Object accountResponse = this.api.signOut(this);
        // A repeated suspension propagates as the marker itself; a completed call is wrapped in a
        // Result.
        if (accountResponse == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return accountResponse;
        }
        return new Result(accountResponse);
    }
}
