/*
 * Resumes SupabaseListingRepository.searchListings. It saves the resumed value and calls the
 * method again with itself as the continuation.
 */
package app.data;

import d5.ContinuationImpl;

public final class FetchStepContinuation extends ContinuationImpl {
    public Object item;
    public int stateBits;
    public final SupabaseListingRepository service;

    public FetchStepContinuation(SupabaseListingRepository service, ContinuationImpl completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.item = obj;
        // Set the sign bit so the callee resumes this state machine
        final int i = this.stateBits | -2147483648;
        // For example, a state of 1 becomes -2147483647, with the state still in the low bits.
        this.stateBits = i;
        // The value is returned exactly as searchListings gives it, with no Result wrapping.
        return this.service.searchListings(null, null, this);
    }
}
