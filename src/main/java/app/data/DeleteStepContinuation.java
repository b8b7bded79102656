/*
 * Continuation for SupabaseListingRepository.createSupportTicket. It keeps the resumed value and
 * calls the method once more with itself, letting it proceed past the point where it suspended.
 */
package app.data;

import c5.CoroutineSingletons;
import d5.ContinuationImpl;
import app.util.lazy.Result;

public final class DeleteStepContinuation extends ContinuationImpl {
    public Object item;
    public int stateBits;
    public final SupabaseListingRepository service;

    public DeleteStepContinuation(SupabaseListingRepository service, ContinuationImpl completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.item = obj;
        // Set the sign bit so the callee resumes this state machine
        final int i = this.stateBits | -2147483648;
        this.stateBits = i;
        Object supportTicket = this.service.createSupportTicket(null, null, null, this);
        // A second suspension returns the marker unchanged; otherwise the result is wrapped in a
        // Result before it is returned.
        if (supportTicket == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return supportTicket;
        }
        return new Result(supportTicket);
    }
}
