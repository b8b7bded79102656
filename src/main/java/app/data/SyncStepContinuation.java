/*
 * Continuation for SupabaseListingRepository.getPendingReports. On resume it keeps the incoming
 * value in item and calls the method again with itself, so it continues.
 */
package app.data;

import c5.CoroutineSingletons;
import d5.ContinuationImpl;
import app.util.lazy.Result;

public final class SyncStepContinuation extends ContinuationImpl {
    public Object item;
    public int stateBits;
    public final SupabaseListingRepository service;

    public SyncStepContinuation(SupabaseListingRepository service, ContinuationImpl completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.item = obj;
        // Set the sign bit so the callee resumes this state machine
        final int i = this.stateBits | -2147483648;
        this.stateBits = i;
        Object pendingReports = this.service.getPendingReports(this);
        // The marker goes straight back so the caller suspends too; a completed value is boxed in
        // a Result.
        if (pendingReports == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return pendingReports;
        }
        return new Result(pendingReports);
    }
}
