/*
 * Resumes SupabaseListingRepository.resolveReport after a suspension. It records the resumed value
 * and re-enters the method with this continuation.
 */
package app.data;

import c5.CoroutineSingletons;
import d5.ContinuationImpl;
import app.util.lazy.Result;

public final class LoginStepContinuation extends ContinuationImpl {
    /**
     * name and value are not set in this class; only item and stateBits are written here.
     */
    public String name;
    public String value;
    public Object item;
    public int stateBits;
    public final SupabaseListingRepository service;

    public LoginStepContinuation(SupabaseListingRepository service, ContinuationImpl completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.item = obj;
        // Set the sign bit so the callee resumes this state machine
        final int i = this.stateBits | -2147483648;
        this.stateBits = i;
        Object config = this.service.resolveReport(null, null, this);
        // The suspend marker is handed back unchanged; a completed value is wrapped in a Result.
        if (config == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return config;
        }
        return new Result(config);
    }
}
