/*
 * Resumes SupabaseListingRepository.countOpenSupportTickets. It saves the resumed value and calls
 * the method again with itself, on Kotlin's own ContinuationImpl base.
 */
package app.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RetryStepContinuation extends ContinuationImpl {
    public Object item;
    public int stateBits;
    public final SupabaseListingRepository service;

    public RetryStepContinuation(SupabaseListingRepository service, ContinuationImpl completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.item = obj;
        // Set the sign bit so the callee resumes this state machine
        final int i = this.stateBits | -2147483648;
        // For example, a state of 3 becomes -2147483645, and the low bits still hold the state.
        this.stateBits = i;
        // The count call's value or suspend marker is returned directly, with no Result wrapping.
        return this.service.countOpenSupportTickets(this);
    }
}
