/*
 * Saved state for AppViewModel.submitListing. invokeSuspend stores the resume value, sets label's
 * sign bit, and calls submitListing with four null arguments and this continuation.
 */
package app.viewmodel;

import app.coroutines.intrinsics.CoroutineSingletons;
import app.coroutines.jvm.ContinuationImpl;
import app.util.lazy.Result;

public final class SubmitListingContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AppViewModel owner;

    public SubmitListingContinuation(AppViewModel appViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.owner = appViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        final Object submitListing = this.owner.submitListing(null, null, null, null, this);
        // A repeated suspension returns the marker unchanged; a finished value is wrapped in a
        // Result.
        if (submitListing == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return submitListing;
        }
        return new Result(submitListing);
    }
}
