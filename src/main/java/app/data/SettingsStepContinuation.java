/*
 * Resumes SupabaseListingRepository.createListing after a suspension. It saves the resumed value
 * in item and calls createListing again with this object as its continuation.
 */
package app.data;

import c5.CoroutineSingletons;
import d5.ContinuationImpl;
import app.util.lazy.Result;

public final class SettingsStepContinuation extends ContinuationImpl {
    public Object item;
    public int stateBits;
    public final SupabaseListingRepository service;

    public SettingsStepContinuation(SupabaseListingRepository service, ContinuationImpl completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.item = obj;
        // Set the sign bit so the callee resumes this state machine
        final int i = this.stateBits | -2147483648;
        this.stateBits = i;
        Object listing = this.service.createListing(null, this);
        // The suspend marker propagates unchanged; any finished listing value is wrapped in a
        // Result.
        if (listing == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return listing;
        }
        return new Result(listing);
    }
}
