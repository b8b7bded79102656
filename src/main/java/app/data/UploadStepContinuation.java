/*
 * Resumes SupabaseListingRepository.countPendingReports. It saves the resumed value and calls the
 * method again with this object as its continuation.
 */
package app.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UploadStepContinuation extends ContinuationImpl {
    public Object item;
    public int stateBits;
    public final SupabaseListingRepository service;

    public UploadStepContinuation(SupabaseListingRepository service, ContinuationImpl completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.item = obj;
        // Set the sign bit so the callee resumes this state machine
        final int i = this.stateBits | -2147483648;
        // For example, a state of 1 becomes -2147483647, and the low bits keep the state.
        this.stateBits = i;
        // The count call's value or suspend marker is returned directly, without a Result wrapper.
        return this.service.countPendingReports(this);
    }
}
