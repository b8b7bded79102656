/*
 * Continuation for SupabaseListingRepository.getUserReports. On resume it saves the incoming value
 * in item and calls the method again with itself, so it can carry on.
 */
package app.data;

import c5.CoroutineSingletons;
import d5.ContinuationImpl;
import app.util.lazy.Result;

public final class FeatureStepContinuation extends ContinuationImpl {
    public Object item;
    public int stateBits;
    public final SupabaseListingRepository service;

    public FeatureStepContinuation(SupabaseListingRepository service, ContinuationImpl completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.item = obj;
        // Set the sign bit so the callee resumes this state machine
        final int i = this.stateBits | -2147483648;
        this.stateBits = i;
        Object userReports = this.service.getUserReports(null, this);
        // If the call suspended again, the marker goes up untouched; only a finished value is
        // wrapped in a Result.
        if (userReports == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return userReports;
        }
        return new Result(userReports);
    }
}
