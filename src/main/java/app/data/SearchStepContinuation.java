/*
 * Resumes AuthService.signInWithEmail after a suspension. It stores the resumed value in item and
 * re-invokes the method with this continuation.
 */
package app.data;

import c5.CoroutineSingletons;
import d5.ContinuationImpl;
import app.util.lazy.Result;

public final class SearchStepContinuation extends ContinuationImpl {
    /**
     * password is not set in this class; only item and stateBits are written here.
     */
    public String password;
    public Object item;
    public int stateBits;
    public final AuthService api;

    public SearchStepContinuation(AuthService api, ContinuationImpl completion) {
        super(completion);
        this.api = api;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.item = obj;
        // Set the sign bit so the callee resumes this state machine
        final int i = this.stateBits | -2147483648;
        this.stateBits = i;
        Object supabaseConfig = this.api.signInWithEmail(null, null, this);
        // Further suspension returns the marker unchanged; a finished sign-in value is wrapped in
        // a Result.
        if (supabaseConfig == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return supabaseConfig;
        }
        return new Result(supabaseConfig);
    }
}
