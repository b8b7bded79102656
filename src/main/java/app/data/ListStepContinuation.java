/*
 * Resumes SupabaseListingRepository.updatePreferredCity. The delivered value is saved in item, and
 * the method is called again with this object as its continuation so its work can go on.
 */
package app.data;

import c5.CoroutineSingletons;
import d5.ContinuationImpl;
import app.util.lazy.Result;

public final class ListStepContinuation extends ContinuationImpl {
    public Object item;
    public int stateBits;
    public final SupabaseListingRepository service;

    public ListStepContinuation(SupabaseListingRepository service, ContinuationImpl completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.item = obj;
        // Set the sign bit so the callee resumes this state machine
        final int i = this.stateBits | -2147483648;
        this.stateBits = i;
        Object payload = this.service.updatePreferredCity(null, null, this);
        // The marker propagates untouched; a finished value is wrapped in a Result.
        if (payload == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return payload;
        }
        return new Result(payload);
    }
}
