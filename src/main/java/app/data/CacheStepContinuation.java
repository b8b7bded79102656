/*
 * Continuation for SupabaseListingRepository.getSupportTickets. On resume it records the delivered
 * value and re-enters that method, handing itself over so the method can pick up where it stopped.
 */
package app.data;

import c5.CoroutineSingletons;
import d5.ContinuationImpl;
import app.util.lazy.Result;

public final class CacheStepContinuation extends ContinuationImpl {
    public Object item;
    public int stateBits;
    public final SupabaseListingRepository service;

    public CacheStepContinuation(SupabaseListingRepository service, ContinuationImpl completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.item = obj;
        // Set the sign bit so the callee resumes this state machine
        final int i = this.stateBits | -2147483648;
        this.stateBits = i;
        Object supportTickets = this.service.getSupportTickets(this);
        // Suspension is passed upward untouched; only a completed value gets boxed into a Result
        // before returning.
        if (supportTickets == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return supportTickets;
        }
        return new Result(supportTickets);
    }
}
