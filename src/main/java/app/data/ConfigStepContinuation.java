/*
 * Resumes SupabaseListingRepository.getListingsByOwner. It saves the resumed value and calls the
 * method again with itself as the continuation.
 */
package app.data;

import d5.ContinuationImpl;

public final class ConfigStepContinuation extends ContinuationImpl {
    public Object item;
    public int stateBits;
    public final SupabaseListingRepository service;

    public ConfigStepContinuation(SupabaseListingRepository service, ContinuationImpl completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.item = obj;
        // Set the sign bit so the callee resumes this state machine
        final int i = this.stateBits | -2147483648;
        // For example, a state of 2 becomes -2147483646; the low bits still carry the state.
        this.stateBits = i;
        // The callee's value, suspend marker included, is returned directly with no Result
        // wrapper.
        return this.service.getListingsByOwner(null, this);
    }
}
